/*
 * Binds the public_menu layout to a set of final view fields, with a required view set identical
 * to PublicMenu5Binding's, but read from a different layout. The inflate overloads inflate
 * public_menu and pass the result to bind, while bind alone can wrap a root obtained elsewhere.
 * bind looks each required id up in a fixed order, stops at the first that is missing with a
 * NullPointerException naming it, and otherwise builds the binding through the private
 * constructor. Because bind casts the root, that root must be a RelativeLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

/**
 * 菜单
 */
public final class PublicMenuBinding implements ViewBinding {
  /**
   * The inflated layout's top view; kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under bage_view, the first id bind checks, so its absence is reported before any other.
   */
  @NonNull
  public final BadgeView bageView;

  /**
   * line1 to line5 come from the same-named ids and must be TextViews.
   */
  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  /**
   * Typed as View only, so any view class under line_menu_nottom is accepted.
   */
  @NonNull
  public final View lineMenuNottom;

  /**
   * rlMenu1 to rlMenu5 come from rl_menu1 to rl_menu5 and must be RelativeLayouts or subclasses.
   */
  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final RelativeLayout rlMenu3;

  @NonNull
  public final RelativeLayout rlMenu4;

  @NonNull
  public final RelativeLayout rlMenu5;

  /**
   * text1 to text5 are TextViews found under the same-named ids.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * width1 to width5 are held as TextViews, so the layout must use TextViews under those ids.
   */
  @NonNull
  public final TextView width1;

  @NonNull
  public final TextView width2;

  @NonNull
  public final TextView width3;

  @NonNull
  public final TextView width4;

  @NonNull
  public final TextView width5;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private PublicMenuBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView bageView,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull TextView line4, @NonNull TextView line5, @NonNull View lineMenuNottom,
      @NonNull RelativeLayout rlMenu1, @NonNull RelativeLayout rlMenu2,
      @NonNull RelativeLayout rlMenu3, @NonNull RelativeLayout rlMenu4,
      @NonNull RelativeLayout rlMenu5, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView width1, @NonNull TextView width2, @NonNull TextView width3,
      @NonNull TextView width4, @NonNull TextView width5) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineMenuNottom = lineMenuNottom;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.rlMenu3 = rlMenu3;
    this.rlMenu4 = rlMenu4;
    this.rlMenu5 = rlMenu5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.width1 = width1;
    this.width2 = width2;
    this.width3 = width3;
    this.width4 = width4;
    this.width5 = width5;
  }

  /**
   * Returns the RelativeLayout that bind received, which is also the view attached by inflate when
   * asked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static PublicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static PublicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result the layout root while parent still supplies
    // layout params; with true the inflater would hand back parent.
    View root = inflater.inflate(R.layout.public_menu, parent, false);
    // Adds the root here instead, so both attaching and binding to the layout root happen.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from public_menu; findViewById searches the root and all
   * its descendants.
   */
  @NonNull
  public static PublicMenuBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view not found.
    int id;
    // A null from any lookup breaks to the code after this labeled block; the block itself can
    // only be left normally through the return. If line2 and width4 are both absent, line2 is
    // reported because it is checked earlier.
    missingId: {
      id = R.id.bage_view;
      BadgeView bageView = rootView.findViewById(id);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_menu_nottom;
      View lineMenuNottom = rootView.findViewById(id);
      if (lineMenuNottom == null) {
        break missingId;
      }

      id = R.id.rl_menu1;
      RelativeLayout rlMenu1 = rootView.findViewById(id);
      if (rlMenu1 == null) {
        break missingId;
      }

      id = R.id.rl_menu2;
      RelativeLayout rlMenu2 = rootView.findViewById(id);
      if (rlMenu2 == null) {
        break missingId;
      }

      id = R.id.rl_menu3;
      RelativeLayout rlMenu3 = rootView.findViewById(id);
      if (rlMenu3 == null) {
        break missingId;
      }

      id = R.id.rl_menu4;
      RelativeLayout rlMenu4 = rootView.findViewById(id);
      if (rlMenu4 == null) {
        break missingId;
      }

      id = R.id.rl_menu5;
      RelativeLayout rlMenu5 = rootView.findViewById(id);
      if (rlMenu5 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.width1;
      TextView width1 = rootView.findViewById(id);
      if (width1 == null) {
        break missingId;
      }

      id = R.id.width2;
      TextView width2 = rootView.findViewById(id);
      if (width2 == null) {
        break missingId;
      }

      id = R.id.width3;
      TextView width3 = rootView.findViewById(id);
      if (width3 == null) {
        break missingId;
      }

      id = R.id.width4;
      TextView width4 = rootView.findViewById(id);
      if (width4 == null) {
        break missingId;
      }

      id = R.id.width5;
      TextView width5 = rootView.findViewById(id);
      if (width5 == null) {
        break missingId;
      }

      // Even with every child present, a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      return new PublicMenuBinding((RelativeLayout) rootView, bageView, line1, line2, line3, line4,
          line5, lineMenuNottom, rlMenu1, rlMenu2, rlMenu3, rlMenu4, rlMenu5, text1, text2, text3,
          text4, text5, width1, width2, width3, width4, width5);
    }
    // getResourceName maps the id back to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

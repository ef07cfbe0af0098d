/*
 * Binds the public_menu6 layout: bind makes one checked lookup per required child view, fourteen
 * in all, and collects them into final fields of a binding whose root must be a RelativeLayout.
 * Both inflate methods inflate that layout and end in bind, and bind can also wrap a root inflated
 * elsewhere. A missing child stops bind with a NullPointerException naming its id, so a returned
 * binding never carries a null view.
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

/**
 * 菜单 四个按钮
 */
public final class PublicMenu6Binding implements ViewBinding {
  /**
   * Top of the tree, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * line1 to line4 are found under the same-named ids and must be TextViews.
   */
  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  /**
   * Looked up as a plain View, so its concrete class in the layout does not matter.
   */
  @NonNull
  public final View lineMenuNottom;

  /**
   * rlMenu1 to rlMenu4 must each be a RelativeLayout or a subclass, else the implicit cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final RelativeLayout rlMenu3;

  @NonNull
  public final RelativeLayout rlMenu4;

  /**
   * text1 to text4 are TextViews found under the same-named ids.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * The only width view required here; bind looks up no other width id for this layout.
   */
  @NonNull
  public final TextView width2;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private PublicMenu6Binding(@NonNull RelativeLayout rootView, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull TextView line3, @NonNull TextView line4,
      @NonNull View lineMenuNottom, @NonNull RelativeLayout rlMenu1,
      @NonNull RelativeLayout rlMenu2, @NonNull RelativeLayout rlMenu3,
      @NonNull RelativeLayout rlMenu4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView width2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineMenuNottom = lineMenuNottom;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.rlMenu3 = rlMenu3;
    this.rlMenu4 = rlMenu4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.width2 = width2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is not attached, and its layout_ attributes get
   * no container params until the caller adds it somewhere.
   */
  @NonNull
  public static PublicMenu6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static PublicMenu6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the layout root, which bind needs;
    // attaching with true would return parent instead.
    View root = inflater.inflate(R.layout.public_menu6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMenu6Binding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the error path can name the first absent view.
    int id;
    // Each lookup breaks out of this labeled block when it returns null; only a run in which all
    // fourteen are found reaches the return.
    missingId: {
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

      id = R.id.width2;
      TextView width2 = rootView.findViewById(id);
      if (width2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new PublicMenu6Binding((RelativeLayout) rootView, line1, line2, line3, line4,
          lineMenuNottom, rlMenu1, rlMenu2, rlMenu3, rlMenu4, text1, text2, text3, text4, width2);
    }
    // Turns the numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the view_fragment_commun_tab layout into one object. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up twenty-two required child views by
 * id and passes them, with the root cast to RelativeLayout, to the private constructor. Every
 * field is final and set once, so a built instance always holds a complete set of non-null views.
 * getRoot gives back the top-level layout for display.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.CustomViewPager;

public final class ViewFragmentCommunTabBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. Unlike the child views it is private and is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWidth1;

  @NonNull
  public final TextView tvWidth2;

  @NonNull
  public final CustomViewPager viewCommunPager;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final View viewTopBar;

  private ViewFragmentCommunTabBinding(@NonNull RelativeLayout rootView,
      @NonNull View background, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull RelativeLayout llLeft, @NonNull RelativeLayout llMenu, @NonNull RelativeLayout llRight,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerViewTitle,
      @NonNull RelativeLayout rlMenu1, @NonNull RelativeLayout rlMenu2, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvWidth1, @NonNull TextView tvWidth2,
      @NonNull CustomViewPager viewCommunPager, @NonNull View viewLeft, @NonNull View viewRight,
      @NonNull LinearLayout viewTop, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.background = background;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llLeft = llLeft;
    this.llMenu = llMenu;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.recyclerViewTitle = recyclerViewTitle;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.text2 = text2;
    this.text3 = text3;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvWidth1 = tvWidth1;
    this.tvWidth2 = tvWidth2;
    this.viewCommunPager = viewCommunPager;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
    this.viewTopBar = viewTopBar;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout params from a container; the
   * caller must add it somewhere.
   */
  @NonNull
  public static ViewFragmentCommunTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentCommunTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below means the inflater only uses parent to build
    // layout params. It also means inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.view_fragment_commun_tab, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout with a missing view still throws even though root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child with findViewById, which also searches nested descendants, in the
   * fixed order below; the first lookup that yields null stops the search. For example, if both
   * line2 and tv_left were absent, id would still hold R.id.line2 when the break fires, so only
   * line2 is reported.
   */
  @NonNull
  public static ViewFragmentCommunTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labelled block used as a forward jump: break missingId skips the return and falls through
    // to the error path with id left at the failing lookup.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_left;
      RelativeLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      RelativeLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      RecyclerView recyclerViewTitle = rootView.findViewById(id);
      if (recyclerViewTitle == null) {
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

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_width1;
      TextView tvWidth1 = rootView.findViewById(id);
      if (tvWidth1 == null) {
        break missingId;
      }

      id = R.id.tv_width2;
      TextView tvWidth2 = rootView.findViewById(id);
      if (tvWidth2 == null) {
        break missingId;
      }

      id = R.id.view_commun_pager;
      CustomViewPager viewCommunPager = rootView.findViewById(id);
      if (viewCommunPager == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ViewFragmentCommunTabBinding((RelativeLayout) rootView, background, line, line1,
          line2, llLeft, llMenu, llRight, llTitle, recyclerViewTitle, rlMenu1, rlMenu2, text2,
          text3, tvLeft, tvRight, tvWidth1, tvWidth2, viewCommunPager, viewLeft, viewRight, viewTop,
          viewTopBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. id is
    // always assigned here because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null return, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, ready-found references to every view in the activity_flying_detail layout, so
 * screen code needs no repeated ID lookups. inflate builds the layout from a LayoutInflater and
 * hands its root to bind, which looks up each required view by ID in a fixed order and stops at
 * the first one that is absent. Four of the found views are included sub-layouts, and each is
 * wrapped in its own binding object before the instance is built. Every field is final and set
 * once by the private constructor, so a returned binding never changes which views it points at.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;
import com.cjj.MaterialRefreshLayout;

public final class ActivityFlyingDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final View viewBottomBar;

  /**
   * Included sub-layouts are stored as their own binding objects rather than as plain views, so
   * code reaches their inner views through these nested bindings instead of through this class.
   */
  @NonNull
  public final ViewFlyingDetailBinding viewFlyingDetail;

  @NonNull
  public final View viewLine;

  @NonNull
  public final PublicMenu5Binding viewMenu;

  @NonNull
  public final ViewTabList1Binding viewTabList1;

  @NonNull
  public final ViewTabList2Binding viewTabList2;

  @NonNull
  public final ViewTabList3Binding viewTabList3;

  @NonNull
  public final View viewTopBar;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found; the constructor itself checks nothing.
   */
  private ActivityFlyingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView imageBackground,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull View lineBottom,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llReply,
      @NonNull ProgressBar loadingProgress, @NonNull MaterialRefreshLayout refresh,
      @NonNull MyScrollView scrollView, @NonNull View viewBottomBar,
      @NonNull ViewFlyingDetailBinding viewFlyingDetail, @NonNull View viewLine,
      @NonNull PublicMenu5Binding viewMenu, @NonNull ViewTabList1Binding viewTabList1,
      @NonNull ViewTabList2Binding viewTabList2, @NonNull ViewTabList3Binding viewTabList3,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imageBackground = imageBackground;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llReply = llReply;
    this.loadingProgress = loadingProgress;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.viewBottomBar = viewBottomBar;
    this.viewFlyingDetail = viewFlyingDetail;
    this.viewLine = viewLine;
    this.viewMenu = viewMenu;
    this.viewTabList1 = viewTabList1;
    this.viewTabList2 = viewTabList2;
    this.viewTabList3 = viewTabList3;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: there is no parent to resolve layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and adds the root by hand afterwards,
    // so root is always the layout's own top view, which bind needs; the parent is still passed so
    // the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.activity_flying_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyingDetailBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and reaching the return
    // means every view was found. Lookups run in the listed order, so if both iv_back and refresh
    // are absent, only iv_back is reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_bottom_bar;
      View viewBottomBar = rootView.findViewById(id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.view_flying_detail;
      View viewFlyingDetail = rootView.findViewById(id);
      if (viewFlyingDetail == null) {
        break missingId;
      }
      // The included layout is wrapped only after its root view has been confirmed present.
      ViewFlyingDetailBinding binding_viewFlyingDetail = ViewFlyingDetailBinding.bind(viewFlyingDetail);

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_menu;
      View viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }
      PublicMenu5Binding binding_viewMenu = PublicMenu5Binding.bind(viewMenu);

      id = R.id.view_tab_list1;
      View viewTabList1 = rootView.findViewById(id);
      if (viewTabList1 == null) {
        break missingId;
      }
      ViewTabList1Binding binding_viewTabList1 = ViewTabList1Binding.bind(viewTabList1);

      id = R.id.view_tab_list2;
      View viewTabList2 = rootView.findViewById(id);
      if (viewTabList2 == null) {
        break missingId;
      }
      ViewTabList2Binding binding_viewTabList2 = ViewTabList2Binding.bind(viewTabList2);

      id = R.id.view_tab_list3;
      View viewTabList3 = rootView.findViewById(id);
      if (viewTabList3 == null) {
        break missingId;
      }
      ViewTabList3Binding binding_viewTabList3 = ViewTabList3Binding.bind(viewTabList3);

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityFlyingDetailBinding((RelativeLayout) rootView, clTop, imageBackground,
          ivBack, ivHead, lineBottom, llBottom, llReply, loadingProgress, refresh, scrollView,
          viewBottomBar, binding_viewFlyingDetail, viewLine, binding_viewMenu, binding_viewTabList1,
          binding_viewTabList2, binding_viewTabList3, viewTopBar);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message shows
    // which XML id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException rather than returned as null, so callers
    // never get a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

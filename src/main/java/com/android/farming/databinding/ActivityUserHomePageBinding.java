/*
 * Turns the activity_user_home_page layout into typed fields. bind resolves the children by id in
 * a fixed order, stopping at the first that is absent and reporting its id. Five sub-trees
 * (view_tab_list1 to view_tab_list3, view_tab_photo and view_top) are each handed to their own
 * binding class, so callers reach their contents through nested binding objects. The other
 * children, including two RecyclerViews, a MaterialRefreshLayout and a MyScrollView, are stored as
 * public final fields next to the RelativeLayout root.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;
import com.cjj.MaterialRefreshLayout;

public final class ActivityUserHomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTab2;

  /**
   * Not a separate child: bind assigns the root itself here, so llTop and getRoot always return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final RecyclerView recyclerViewTitle2;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final LinearLayout rlTitle2;

  @NonNull
  public final MyScrollView scrollView;

  /**
   * Typed as a plain View because bind only checks that a view with view_height exists, not its
   * class. The same holds for viewTopBar2 and viewTopBar3.
   */
  @NonNull
  public final View viewHeight;

  @NonNull
  public final LinearLayout viewHeightTab;

  @NonNull
  public final ViewTabList1Binding viewTabList1;

  @NonNull
  public final ViewTabList2Binding viewTabList2;

  @NonNull
  public final ViewTabList3Binding viewTabList3;

  @NonNull
  public final ViewTabPhotoBinding viewTabPhoto;

  @NonNull
  public final ViewUserpageTopBinding viewTop;

  @NonNull
  public final View viewTopBar2;

  @NonNull
  public final View viewTopBar3;

  private ActivityUserHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTab2, @NonNull RelativeLayout llTop,
      @NonNull RecyclerView recyclerViewTitle, @NonNull RecyclerView recyclerViewTitle2,
      @NonNull MaterialRefreshLayout refresh, @NonNull LinearLayout rlTitle2,
      @NonNull MyScrollView scrollView, @NonNull View viewHeight,
      @NonNull LinearLayout viewHeightTab, @NonNull ViewTabList1Binding viewTabList1,
      @NonNull ViewTabList2Binding viewTabList2, @NonNull ViewTabList3Binding viewTabList3,
      @NonNull ViewTabPhotoBinding viewTabPhoto, @NonNull ViewUserpageTopBinding viewTop,
      @NonNull View viewTopBar2, @NonNull View viewTopBar3) {
    this.rootView = rootView;
    this.llTab2 = llTab2;
    this.llTop = llTop;
    this.recyclerViewTitle = recyclerViewTitle;
    this.recyclerViewTitle2 = recyclerViewTitle2;
    this.refresh = refresh;
    this.rlTitle2 = rlTitle2;
    this.scrollView = scrollView;
    this.viewHeight = viewHeight;
    this.viewHeightTab = viewHeightTab;
    this.viewTabList1 = viewTabList1;
    this.viewTabList2 = viewTabList2;
    this.viewTabList3 = viewTabList3;
    this.viewTabPhoto = viewTabPhoto;
    this.viewTop = viewTop;
    this.viewTopBar2 = viewTopBar2;
    this.viewTopBar3 = viewTopBar3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout params from that parent
    // without adding it. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.ll_tab_2;
      LinearLayout llTab2 = rootView.findViewById(id);
      if (llTab2 == null) {
        break missingId;
      }

      // No lookup or break happens here: the root is reused and cast, so id still holds
      // R.id.ll_tab_2. A root that is not a RelativeLayout throws a ClassCastException before any
      // later child is checked.
      RelativeLayout llTop = (RelativeLayout) rootView;

      id = R.id.recycler_view_title;
      RecyclerView recyclerViewTitle = rootView.findViewById(id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_title2;
      RecyclerView recyclerViewTitle2 = rootView.findViewById(id);
      if (recyclerViewTitle2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_title_2;
      LinearLayout rlTitle2 = rootView.findViewById(id);
      if (rlTitle2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // MyScrollView comes from this app's widget package. The assignment casts whatever view has
      // this id to it, so a view of another scroll class with the same id would throw a
      // ClassCastException.
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_height;
      View viewHeight = rootView.findViewById(id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_height_tab;
      LinearLayout viewHeightTab = rootView.findViewById(id);
      if (viewHeightTab == null) {
        break missingId;
      }

      // Each sub-tree with its own binding is first checked for presence and then passed to that
      // binding's bind. A missing one is therefore reported with its own id, for example
      // R.id.view_tab_list1, before any nested binding is built.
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

      id = R.id.view_tab_photo;
      View viewTabPhoto = rootView.findViewById(id);
      if (viewTabPhoto == null) {
        break missingId;
      }
      ViewTabPhotoBinding binding_viewTabPhoto = ViewTabPhotoBinding.bind(viewTabPhoto);

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }
      ViewUserpageTopBinding binding_viewTop = ViewUserpageTopBinding.bind(viewTop);

      id = R.id.view_top_bar2;
      View viewTopBar2 = rootView.findViewById(id);
      if (viewTopBar2 == null) {
        break missingId;
      }

      id = R.id.view_top_bar3;
      View viewTopBar3 = rootView.findViewById(id);
      if (viewTopBar3 == null) {
        break missingId;
      }

      // All fifteen looked-up children have been found by this point. The root is passed twice,
      // once as rootView and once as llTop.
      return new ActivityUserHomePageBinding((RelativeLayout) rootView, llTab2, llTop,
          recyclerViewTitle, recyclerViewTitle2, refresh, rlTitle2, scrollView, viewHeight,
          viewHeightTab, binding_viewTabList1, binding_viewTabList2, binding_viewTabList3,
          binding_viewTabPhoto, binding_viewTop, viewTopBar2, viewTopBar3);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // instance, a missing view_top yields a message ending in id/view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

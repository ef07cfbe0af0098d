/*
 * Gives typed access to the views of the view_fragment_mine_new layout: a header ConstraintLayout,
 * a RecyclerView, a user row, a MyScrollView and four plain views. Both inflate overloads build
 * that layout and hand its root to bind. bind looks up the eight children by ID in declaration
 * order. When all are present it creates the binding; otherwise it throws an exception naming the
 * first ID it could not find. Fields are final and never reassigned after construction.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;

public final class ViewFragmentMineNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as LinearLayout, so the view with ID rl_user must be one for the cast in bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout rlUser;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewHeightBar;

  @NonNull
  public final View viewImgPager;

  @NonNull
  public final View viewLineTop;

  /**
   * Private, so instances exist only through bind, which supplies non-null references for every
   * field.
   */
  private ViewFragmentMineNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlUser, @NonNull MyScrollView scrollView, @NonNull View viewBar,
      @NonNull View viewHeightBar, @NonNull View viewImgPager, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.recyclerView = recyclerView;
    this.rlUser = rlUser;
    this.scrollView = scrollView;
    this.viewBar = viewBar;
    this.viewHeightBar = viewHeightBar;
    this.viewImgPager = viewImgPager;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root; attachment to parent is
    // done separately below.
    View root = inflater.inflate(R.layout.view_fragment_mine_new, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMineNewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID in id. Example: with
    // recycler_view missing, only cl_top is found and id stays R.id.recycler_view.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_user;
      LinearLayout rlUser = (LinearLayout) rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The cast requires the scrollView view to be a MyScrollView; any other type throws
      // ClassCastException, which is not reported by name.
      MyScrollView scrollView = (MyScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_height_bar;
      View viewHeightBar = rootView.findViewById(id);
      if (viewHeightBar == null) {
        break missingId;
      }

      id = R.id.view_img_pager;
      View viewImgPager = rootView.findViewById(id);
      if (viewImgPager == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed, and requires the root to be a RelativeLayout.
      return new ViewFragmentMineNewBinding((RelativeLayout) rootView, clTop, recyclerView, rlUser,
          scrollView, viewBar, viewHeightBar, viewImgPager, viewLineTop);
    }
    // The numeric ID is converted to its full resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the view_fragment_mine layout: a ConstraintLayout header, a
 * RecyclerView, a user row, a MyScrollView and four plain View references. inflate builds the
 * layout and passes its root to bind. bind finds all eight children by ID in a fixed order and
 * creates the binding only when every one is present. Otherwise it throws an exception that names
 * the first missing ID. The fields are final and set once by the private constructor.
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

public final class ViewFragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as LinearLayout despite its name, so the rl_user view must be a LinearLayout or
   * binding fails with ClassCastException.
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
   * Private; only bind calls it, and only after all eight lookups succeed, so no field is ever
   * null.
   */
  private ViewFragmentMineBinding(@NonNull RelativeLayout rootView,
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
  public static ViewFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here, so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_fragment_mine, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMineBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The labeled block exits early on the first null lookup. Example: if view_bar is missing, the
    // first four lookups succeed, id is left as R.id.view_bar, and control skips to the lines
    // after the block.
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
      // Cast to the custom MyScrollView, so the scrollView ID must refer to that class or a
      // subclass of it, or ClassCastException is thrown.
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

      // Reached only when all children were found; the root cast requires the layout root to be a
      // RelativeLayout.
      return new ViewFragmentMineBinding((RelativeLayout) rootView, clTop, recyclerView, rlUser,
          scrollView, viewBar, viewHeightBar, viewImgPager, viewLineTop);
    }
    // getResourceName turns the stored numeric ID into its package:type/entry name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

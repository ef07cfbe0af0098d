/*
 * Binds the views of the activity_control_technology layout, whose root is a LinearLayout, to
 * typed final fields so callers skip repeated findViewById calls. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up ten child views by ID in a fixed order and
 * passes them to the private constructor. A binding is created only when every lookup succeeds,
 * otherwise bind throws, so every public field is non-null once an instance exists. getRoot
 * returns the same root view that bind received.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivityControlTechnologyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final RecyclerView recyclerViewMore;

  @NonNull
  public final RecyclerView recyclerViewtop;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final View viewHalfBottom;

  private ActivityControlTechnologyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull LinearLayout llMore, @NonNull LinearLayout llTitle,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewItem, @NonNull RecyclerView recyclerViewMore,
      @NonNull RecyclerView recyclerViewtop, @NonNull MaterialRefreshLayout refresh,
      @NonNull View viewHalfBottom) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.llTitle = llTitle;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.recyclerViewItem = recyclerViewItem;
    this.recyclerViewMore = recyclerViewMore;
    this.recyclerViewtop = recyclerViewtop;
    this.refresh = refresh;
    this.viewHalfBottom = viewHalfBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the inflater's attach flag is false lets the inflater build layout
    // params from parent without adding the view. The add, when wanted, happens just below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_control_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlTechnologyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID that failed;
    // for example, a missing refresh view leaves id at R.id.refresh.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_item;
      RecyclerView recyclerViewItem = rootView.findViewById(id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.recycler_view_more;
      RecyclerView recyclerViewMore = rootView.findViewById(id);
      if (recyclerViewMore == null) {
        break missingId;
      }

      id = R.id.recycler_viewtop;
      RecyclerView recyclerViewtop = rootView.findViewById(id);
      if (recyclerViewtop == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.view_half_bottom;
      View viewHalfBottom = rootView.findViewById(id);
      if (viewHalfBottom == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityControlTechnologyBinding((LinearLayout) rootView, ivMore, llMore, llTitle,
          loadingProgress, recyclerView, recyclerViewItem, recyclerViewMore, recyclerViewtop,
          refresh, viewHalfBottom);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_recycler_refresh_list, a RelativeLayout root holding a progress bar, a RecyclerView,
 * a MaterialRefreshLayout and an included no-data section. inflate inflates the layout and hands
 * the root to bind. bind resolves the four children by id in a fixed order, wraps the no-data view
 * in a ViewNodataBinding and returns an immutable holder. A missing child stops binding with an
 * exception that names it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewRecyclerRefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A pull-to-refresh container from the com.cjj library, found by id like the other children.
   */
  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final ViewNodataBinding viewNodata;

  private ViewRecyclerRefreshListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only and attaching happens afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recycler_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order loading_progress, recycler_view, refresh, view_nodata. If only
    // refresh is missing, id is R.id.refresh at the break and the message names it.
    missingId: {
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

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here and reach the caller directly.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      return new ViewRecyclerRefreshListBinding((RelativeLayout) rootView, loadingProgress,
          recyclerView, refresh, binding_viewNodata);
    }
    // getResourceName turns the int id back into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

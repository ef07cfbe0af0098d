/*
 * Binds view_recycler_refresh_list_margin7, whose children and ids match the refresh-list binding:
 * a progress bar, a RecyclerView, a MaterialRefreshLayout and an included no-data section under a
 * RelativeLayout root. inflate inflates this layout and delegates to bind. bind resolves the
 * children in order, wraps the no-data view in a ViewNodataBinding and returns the holder. It
 * throws instead, naming the first id it could not find.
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

public final class ViewRecyclerRefreshListMargin7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRefreshLayout refresh;

  /**
   * Wraps the included no-data section, and that section's own children are reached through this
   * nested binding.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  private ViewRecyclerRefreshListMargin7Binding(@NonNull RelativeLayout rootView,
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
  public static ViewRecyclerRefreshListMargin7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerRefreshListMargin7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recycler_refresh_list_margin7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerRefreshListMargin7Binding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: any null lookup jumps past the constructor call to the throw, with
    // id left at the child that failed.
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

      // view_nodata is checked last, so a layout missing both refresh and view_nodata reports
      // refresh.
      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      // The cast assumes the inflated root is a RelativeLayout; any other root type raises
      // ClassCastException before the holder exists.
      return new ViewRecyclerRefreshListMargin7Binding((RelativeLayout) rootView, loadingProgress,
          recyclerView, refresh, binding_viewNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

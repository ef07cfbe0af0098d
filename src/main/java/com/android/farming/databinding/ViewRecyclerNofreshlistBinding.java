/*
 * Binds view_recycler_nofreshlist, a RelativeLayout root with a progress bar, a RecyclerView and
 * an included no-data section. inflate inflates the layout and delegates to bind. bind finds the
 * three children by id in order and wraps the no-data view in its own ViewNodataBinding. It
 * returns one holder that exposes both the direct views and the nested binding.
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

public final class ViewRecyclerNofreshlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding for the included no-data view rather than a plain View, so its inner
   * children are reached through it.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  private ViewRecyclerNofreshlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerNofreshlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerNofreshlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recycler_nofreshlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerNofreshlistBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the child just searched. The exception therefore names the
    // first absent view of loading_progress, recycler_view and view_nodata, in that order.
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

      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // The nested bind runs only after view_nodata is found, and anything it throws is not caught
      // here but passes straight to the caller.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      return new ViewRecyclerNofreshlistBinding((RelativeLayout) rootView, loadingProgress,
          recyclerView, binding_viewNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

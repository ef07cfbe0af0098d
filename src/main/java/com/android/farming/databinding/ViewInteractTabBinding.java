/*
 * Wraps the interact-tab layout, whose root is a RelativeLayout, and exposes typed references to
 * its six child views. Both inflate overloads end in bind, which looks up every child once in a
 * fixed order. It either returns a fully populated binding or throws an exception that names the
 * first child it could not find. The binding keeps no other state: its final fields point at the
 * same view objects that sit in the inflated tree.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewInteractTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNodataInteract;

  @NonNull
  public final LinearLayout llNodataInteract;

  @NonNull
  public final ProgressBar loadingProgressInteract;

  @NonNull
  public final RecyclerView recyclerViewInteract;

  @NonNull
  public final MaterialRefreshLayout refreshInteract;

  @NonNull
  public final TextView tvNodataInteract;

  private ViewInteractTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNodataInteract, @NonNull LinearLayout llNodataInteract,
      @NonNull ProgressBar loadingProgressInteract, @NonNull RecyclerView recyclerViewInteract,
      @NonNull MaterialRefreshLayout refreshInteract, @NonNull TextView tvNodataInteract) {
    this.rootView = rootView;
    this.ivNodataInteract = ivNodataInteract;
    this.llNodataInteract = llNodataInteract;
    this.loadingProgressInteract = loadingProgressInteract;
    this.recyclerViewInteract = recyclerViewInteract;
    this.refreshInteract = refreshInteract;
    this.tvNodataInteract = tvNodataInteract;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInteractTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a parent. Passing false
    // keeps the overload below from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInteractTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params are built for it, and attaching is done separately
    // below. Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_interact_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInteractTabBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Every lookup stores its id before searching, so a break leaves id set to the view that
    // failed. For example, if iv_nodata_interact is found but ll_nodata_interact is not, the
    // exception names ll_nodata_interact and the remaining four views are never searched.
    missingId: {
      id = R.id.iv_nodata_interact;
      ImageView ivNodataInteract = (ImageView) rootView.findViewById(id);
      if (ivNodataInteract == null) {
        break missingId;
      }

      id = R.id.ll_nodata_interact;
      LinearLayout llNodataInteract = (LinearLayout) rootView.findViewById(id);
      if (llNodataInteract == null) {
        break missingId;
      }

      id = R.id.loading_progress_interact;
      ProgressBar loadingProgressInteract = (ProgressBar) rootView.findViewById(id);
      if (loadingProgressInteract == null) {
        break missingId;
      }

      id = R.id.recycler_view_interact;
      RecyclerView recyclerViewInteract = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewInteract == null) {
        break missingId;
      }

      id = R.id.refresh_interact;
      MaterialRefreshLayout refreshInteract = (MaterialRefreshLayout) rootView.findViewById(id);
      if (refreshInteract == null) {
        break missingId;
      }

      id = R.id.tv_nodata_interact;
      TextView tvNodataInteract = (TextView) rootView.findViewById(id);
      if (tvNodataInteract == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast requires the layout's root to
      // be a RelativeLayout; otherwise a ClassCastException is thrown rather than the missing-view
      // error.
      return new ViewInteractTabBinding((RelativeLayout) rootView, ivNodataInteract,
          llNodataInteract, loadingProgressInteract, recyclerViewInteract, refreshInteract,
          tvNodataInteract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

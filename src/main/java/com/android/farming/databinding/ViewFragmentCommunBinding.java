/*
 * Binds the view_fragment_commun layout, whose root is a RelativeLayout. The children are an add
 * image, a loading overlay with a ProgressBar, a RecyclerView inside a MaterialRefreshLayout from
 * the com.cjj library, and a to-top image. Inflating and binding share one path: inflate builds
 * the tree and calls bind, and bind fetches each child by id and refuses to return a partial
 * binding. Holders of the instance read the public final fields instead of calling findViewById
 * themselves.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewFragmentCommunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCom;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final ImageView toTop;

  private ViewFragmentCommunBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addCom,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull MaterialRefreshLayout refresh,
      @NonNull ImageView toTop) {
    this.rootView = rootView;
    this.addCom = addCom;
    this.loading = loading;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toTop = toTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentCommunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentCommunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent contributes only layout params; the real attach happens
    // below, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fragment_commun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentCommunBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails records its id and breaks to the throw. The checks run from add_com
    // to to_top, so the first missing id in that order is the one reported.
    missingId: {
      ImageView addCom = rootView.findViewById(R.id.add_com);
      if (addCom == null) {
        id = R.id.add_com;
        break missingId;
      }

      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // The generic lookup casts to MaterialRefreshLayout at assignment, so a view of another type
      // under this id throws a ClassCastException.
      MaterialRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }

      ImageView toTop = rootView.findViewById(R.id.to_top);
      if (toTop == null) {
        id = R.id.to_top;
        break missingId;
      }

      // The root is cast to RelativeLayout without a check.
      return new ViewFragmentCommunBinding((RelativeLayout) rootView, addCom, loading, progress,
          recyclerView, refresh, toTop);
    }
    // The thrown message gives the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

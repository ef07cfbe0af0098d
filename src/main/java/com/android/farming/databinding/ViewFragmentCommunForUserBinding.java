/*
 * Binds the view_fragment_commun_for_user layout: a RelativeLayout root with a loading overlay, a
 * ProgressBar, a RecyclerView, a MaterialRefreshLayout and a to-top image. It matches
 * ViewFragmentCommunBinding except that there is no add_com lookup or field. The inflate overloads
 * feed into bind, and bind either returns a binding with every field set or throws on the first
 * child it cannot find.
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

public final class ViewFragmentCommunForUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ViewFragmentCommunForUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull MaterialRefreshLayout refresh,
      @NonNull ImageView toTop) {
    this.rootView = rootView;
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
  public static ViewFragmentCommunForUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentCommunForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params at this point; adding happens below, and
    // only when attachToParent is true, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.view_fragment_commun_for_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentCommunForUserBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw. Each branch first stores the
    // id of the child it failed to find.
    missingId: {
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

      // Arguments follow the constructor's parameter order, and the root must be a RelativeLayout
      // for the cast to succeed.
      return new ViewFragmentCommunForUserBinding((RelativeLayout) rootView, loading, progress,
          recyclerView, refresh, toTop);
    }
    // The missing id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

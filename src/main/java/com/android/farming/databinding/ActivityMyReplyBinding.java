/*
 * Binds the activity_my_reply layout, whose RelativeLayout root holds a loading view, a progress
 * bar, a RecyclerView, a MaterialRefreshLayout and a shared title bar. inflate creates the view
 * tree, and bind resolves the five required ids in a fixed order into final fields, wrapping the
 * title view in a PublicTitleBinding. The object keeps no other state; it gives the activity
 * direct typed access to these views.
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

public final class ActivityMyReplyBinding implements ViewBinding {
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
  public final PublicTitleBinding viewTitle;

  private ActivityMyReplyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loading,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.loading = loading;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the last id tried, so the message after this block names the view that was
    // missing. For example, if loading and progress resolve but recycler_view does not, the
    // exception names recycler_view and the later ids are never looked up.
    missingId: {
      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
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

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException rather than with the missing-view error.
      return new ActivityMyReplyBinding((RelativeLayout) rootView, loading, progress, recyclerView,
          refresh, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the view_fragment_my_news layout: a ListView, a
 * RelativeLayout named loading, a ProgressBar and a MaterialRefreshLayout. inflate builds the
 * layout and passes its root to bind. bind looks up the four children in order and either creates
 * the binding or throws an exception naming the first missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewFragmentMyNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRefreshLayout refresh;

  private ViewFragmentMyNewsBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progress,
      @NonNull MaterialRefreshLayout refresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.loading = loading;
    this.progress = progress;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_fragment_my_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMyNewsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The block is left on the first null lookup. Example: if progress is missing, list_view and
    // loading are found, id is left as R.id.progress, and the exception names that ID.
    missingId: {
      id = R.id.list_view;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = (RelativeLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Cast to the third-party MaterialRefreshLayout, so the refresh ID must refer to that class
      // or a subclass, or ClassCastException is thrown.
      MaterialRefreshLayout refresh = (MaterialRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for this
      // cast to pass.
      return new ViewFragmentMyNewsBinding((RelativeLayout) rootView, listView, loading, progress,
          refresh);
    }
    // getResourceName maps the failing numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

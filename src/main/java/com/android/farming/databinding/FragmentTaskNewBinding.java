/*
 * Wraps the fragment_task_new layout so callers reach its refresh icon, progress bar, two recycler
 * views, refresh layout, refresh container and divider through typed final fields instead of
 * repeated findViewById calls. Both inflate overloads funnel into bind, which looks up each child
 * by id in a fixed order and builds the instance only when every one is found. Otherwise bind
 * throws a NullPointerException naming the first id it could not find. getRoot hands back the
 * LinearLayout root, which callers attach to a container or return as the fragment's view.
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

public final class FragmentTaskNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreh;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTaskNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefreh,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewMenu, @NonNull MaterialRefreshLayout refresh,
      @NonNull LinearLayout refreshView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRefreh = ivRefreh;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.recyclerViewMenu = recyclerViewMenu;
    this.refresh = refresh;
    this.refreshView = refreshView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot derive layout params for the root, so the root's own
    // layout_width and layout_height take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the tree detached, and the attach, if asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_task_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers that ask to attach
      // must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the layout lacked recycler_view, the first two lookups would succeed, id would then
      // hold R.id.recycler_view, the break would skip the remaining four lookups, and the message
      // would name recycler_view.
      id = R.id.iv_refreh;
      ImageView ivRefreh = rootView.findViewById(id);
      if (ivRefreh == null) {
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

      id = R.id.recycler_view_menu;
      RecyclerView recyclerViewMenu = rootView.findViewById(id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      LinearLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTaskNewBinding((LinearLayout) rootView, ivRefreh, loadingProgress,
          recyclerView, recyclerViewMenu, refresh, refreshView, viewLine);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

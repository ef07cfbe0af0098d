/*
 * Binds the fans tab layout, which has a RelativeLayout root, and gives callers typed access to
 * its five child views. Inflating always routes through bind, which resolves each child by id in a
 * fixed order. The first absent child stops the process with an exception carrying its resource
 * name. Once built, a binding only holds final references into that one inflated tree.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewInteractTabFansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNodataFans;

  @NonNull
  public final ProgressBar loadingProgressFans;

  @NonNull
  public final RecyclerView recyclerViewFans;

  @NonNull
  public final MaterialRefreshLayout refreshFans;

  @NonNull
  public final TextView tvNodataFans;

  private ViewInteractTabFansBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNodataFans, @NonNull ProgressBar loadingProgressFans,
      @NonNull RecyclerView recyclerViewFans, @NonNull MaterialRefreshLayout refreshFans,
      @NonNull TextView tvNodataFans) {
    this.rootView = rootView;
    this.llNodataFans = llNodataFans;
    this.loadingProgressFans = loadingProgressFans;
    this.recyclerViewFans = recyclerViewFans;
    this.refreshFans = refreshFans;
    this.tvNodataFans = tvNodataFans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInteractTabFansBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the returned root must later be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInteractTabFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that bind always receives the layout's own
    // root, never the parent. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_interact_tab_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInteractTabFansBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // The lookups run in field order. If ll_nodata_fans and loading_progress_fans are found but
    // recycler_view_fans is missing, id still holds R.id.recycler_view_fans when the break lands
    // below. The message then reads "Missing required view with ID: " followed by that id's full
    // package:id/entry name.
    missingId: {
      id = R.id.ll_nodata_fans;
      LinearLayout llNodataFans = (LinearLayout) rootView.findViewById(id);
      if (llNodataFans == null) {
        break missingId;
      }

      id = R.id.loading_progress_fans;
      ProgressBar loadingProgressFans = (ProgressBar) rootView.findViewById(id);
      if (loadingProgressFans == null) {
        break missingId;
      }

      id = R.id.recycler_view_fans;
      RecyclerView recyclerViewFans = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewFans == null) {
        break missingId;
      }

      id = R.id.refresh_fans;
      MaterialRefreshLayout refreshFans = (MaterialRefreshLayout) rootView.findViewById(id);
      if (refreshFans == null) {
        break missingId;
      }

      id = R.id.tv_nodata_fans;
      TextView tvNodataFans = (TextView) rootView.findViewById(id);
      if (tvNodataFans == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout. The child casts
      // likewise throw ClassCastException if a view with the right id has a different type.
      return new ViewInteractTabFansBinding((RelativeLayout) rootView, llNodataFans,
          loadingProgressFans, recyclerViewFans, refreshFans, tvNodataFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

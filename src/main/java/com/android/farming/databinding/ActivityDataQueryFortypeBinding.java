/*
 * Holds typed references to the twelve child views of the activity_data_query_fortype layout, plus
 * its LinearLayout root. Instances come only from inflate or bind, because the constructor is
 * private. inflate creates the view tree, and bind resolves each child ID in turn, stopping at the
 * first one that is absent. Because bind either returns a fully populated binding or throws
 * NullPointerException, callers can use any public field without null checks. It shares most of
 * its view IDs with the control technology binding, drops recycler_view_item, and adds btn_add,
 * ll_nodata2 and tv_nodata.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivityDataQueryFortypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNodata2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMore;

  @NonNull
  public final RecyclerView recyclerViewtop;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final View viewHalfBottom;

  private ActivityDataQueryFortypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView ivMore, @NonNull LinearLayout llMore, @NonNull LinearLayout llNodata2,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewMore,
      @NonNull RecyclerView recyclerViewtop, @NonNull MaterialRefreshLayout refresh,
      @NonNull TextView tvNodata, @NonNull View viewHalfBottom) {
    // Fields are final and assigned once here, so a binding always refers to the views found by
    // the bind call that created it.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.llNodata2 = llNodata2;
    this.llTitle = llTitle;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.recyclerViewMore = recyclerViewMore;
    this.recyclerViewtop = recyclerViewtop;
    this.refresh = refresh;
    this.tvNodata = tvNodata;
    this.viewHalfBottom = viewHalfBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataQueryFortypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataQueryFortypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false; when attachToParent is true, the root is added to
    // parent afterwards, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_query_fortype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataQueryFortypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each step overwrites id before its findViewById. For example, if btn_add resolves but
    // iv_more does not, the break leaves id equal to R.id.iv_more and the error names iv_more.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_nodata2;
      LinearLayout llNodata2 = rootView.findViewById(id);
      if (llNodata2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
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

      id = R.id.recycler_view_more;
      RecyclerView recyclerViewMore = rootView.findViewById(id);
      if (recyclerViewMore == null) {
        break missingId;
      }

      id = R.id.recycler_viewtop;
      RecyclerView recyclerViewtop = rootView.findViewById(id);
      if (recyclerViewtop == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.view_half_bottom;
      View viewHalfBottom = rootView.findViewById(id);
      if (viewHalfBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, leaving the LinearLayout cast as
      // the last thing that can fail.
      return new ActivityDataQueryFortypeBinding((LinearLayout) rootView, btnAdd, ivMore, llMore,
          llNodata2, llTitle, loadingProgress, recyclerView, recyclerViewMore, recyclerViewtop,
          refresh, tvNodata, viewHalfBottom);
    }
    // Resolving the name needs the root's Resources; the message is the fixed prefix followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

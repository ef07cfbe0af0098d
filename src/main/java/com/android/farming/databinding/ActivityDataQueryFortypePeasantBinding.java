/*
 * Binds the activity_data_query_fortype_peasant layout: a LinearLayout root and ten child views,
 * among them two RecyclerViews, a MaterialRefreshLayout and a ProgressBar. inflate builds the view
 * tree and passes it to bind. bind resolves each child ID in a fixed order and only then calls the
 * private constructor, so every public field is non-null on any binding that exists. A missing
 * child makes bind throw NullPointerException naming the first absent ID. Compared with the
 * fortype binding, it adds ll_search and lacks iv_more, ll_title and recycler_viewtop.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivityDataQueryFortypePeasantBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNodata2;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMore;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final View viewHalfBottom;

  private ActivityDataQueryFortypePeasantBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull LinearLayout llMore, @NonNull LinearLayout llNodata2,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewMore,
      @NonNull MaterialRefreshLayout refresh, @NonNull TextView tvNodata,
      @NonNull View viewHalfBottom) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llMore = llMore;
    this.llNodata2 = llNodata2;
    this.llSearch = llSearch;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.recyclerViewMore = recyclerViewMore;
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
  public static ActivityDataQueryFortypePeasantBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataQueryFortypePeasantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. addView below does
    // the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_query_fortype_peasant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataQueryFortypePeasantBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // If several children are missing, only the earliest in this order is reported, with btn_add
    // checked first and view_half_bottom last.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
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

      // Arguments follow the constructor's parameter order; rearranging either side would silently
      // swap same-typed views such as llMore and llNodata2.
      return new ActivityDataQueryFortypePeasantBinding((LinearLayout) rootView, btnAdd, llMore,
          llNodata2, llSearch, loadingProgress, recyclerView, recyclerViewMore, refresh, tvNodata,
          viewHalfBottom);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated view_fragment_farming layout so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate method inflates the layout and hands the root to
 * bind. Callers that already hold an inflated root can call bind directly. bind finds eight
 * required child views by id in a fixed order and passes them to the private constructor. A
 * missing child stops construction with a NullPointerException naming that id, so an instance that
 * exists never holds a null view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewFragmentFarmingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llAddMap;

  @NonNull
  public final LinearLayout llAddView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerViewFarming;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBar;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps every field
   * non-null.
   */
  private ViewFragmentFarmingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llAddMap, @NonNull LinearLayout llAddView,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerViewFarming,
      @NonNull MaterialRefreshLayout refresh, @NonNull View viewLine, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llAddMap = llAddMap;
    this.llAddView = llAddView;
    this.loadingProgress = loadingProgress;
    this.recyclerViewFarming = recyclerViewFarming;
    this.refresh = refresh;
    this.viewLine = viewLine;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentFarmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentFarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still lets it build layout
    // params for the root, and attaching, when asked, is done by the addView below so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_fragment_farming, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentFarmingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so on a break id holds the first required view found
    // missing; if ll_add_map is absent, btn_sure is found, the block breaks on the second lookup
    // and ll_add_map is the name reported.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_add_map;
      LinearLayout llAddMap = rootView.findViewById(id);
      if (llAddMap == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      LinearLayout llAddView = rootView.findViewById(id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_farming;
      RecyclerView recyclerViewFarming = rootView.findViewById(id);
      if (recyclerViewFarming == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      return new ViewFragmentFarmingBinding((RelativeLayout) rootView, btnSure, llAddMap, llAddView,
          loadingProgress, recyclerViewFarming, refresh, viewLine, viewTopBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

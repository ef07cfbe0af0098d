/*
 * Binds the fragment_check_images layout, rooted at a RelativeLayout, to typed fields. These cover
 * several text inputs, a RecyclerView, a MaterialRefreshLayout, loading views, count labels and an
 * embedded no-data section. Either inflate method builds the tree and ends in bind, and bind can
 * also be given a tree inflated elsewhere. bind looks up the twenty-five children in a fixed
 * order, casting each to its declared type, and wraps the no-data section in its own
 * ViewNodataBinding before building the instance. The first id not found stops the process with a
 * NullPointerException that names it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Each public field is final and non-null once constructed; the fields match the lookups in bind
 * one for one, in the same order as the constructor parameters.
 */
public final class FragmentCheckImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View: bind does not cast it, so any view type with this id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etNetid;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etType;

  @NonNull
  public final ImageView ivLoadTab;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoadData;

  @NonNull
  public final LinearLayout llLoadData1;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final LinearLayout llSearchView;

  /**
   * Typed as a TextView despite its prefix; bind casts the view with id ll_select_all to TextView,
   * so that layout element must be a TextView or a subclass.
   */
  @NonNull
  public final TextView llSelectAll;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvNoHappen;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTrueCount;

  /**
   * A nested binding rather than a view; its root is the view found under view_nodata, and that
   * section's children are reached through it.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  /**
   * Private; only bind calls it, after every argument has been found, so no field holds null.
   */
  private FragmentCheckImagesBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull EditText etArea, @NonNull EditText etEnd, @NonNull EditText etNetid,
      @NonNull EditText etStart, @NonNull EditText etType, @NonNull ImageView ivLoadTab,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llArea, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLoadData, @NonNull LinearLayout llLoadData1,
      @NonNull LinearLayout llLoadMore, @NonNull LinearLayout llSearchView,
      @NonNull TextView llSelectAll, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull MaterialRefreshLayout refresh,
      @NonNull TextView tvAllCount, @NonNull TextView tvCenter, @NonNull TextView tvNoHappen,
      @NonNull TextView tvSearch, @NonNull TextView tvSure, @NonNull TextView tvTrueCount,
      @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etArea = etArea;
    this.etEnd = etEnd;
    this.etNetid = etNetid;
    this.etStart = etStart;
    this.etType = etType;
    this.ivLoadTab = ivLoadTab;
    this.ivSelect = ivSelect;
    this.llArea = llArea;
    this.llBottom = llBottom;
    this.llLoadData = llLoadData;
    this.llLoadData1 = llLoadData1;
    this.llLoadMore = llLoadMore;
    this.llSearchView = llSearchView;
    this.llSelectAll = llSelectAll;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvAllCount = tvAllCount;
    this.tvCenter = tvCenter;
    this.tvNoHappen = tvNoHappen;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
    this.tvTrueCount = tvTrueCount;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without container LayoutParams and left unattached.
   */
  @NonNull
  public static FragmentCheckImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // the parent while still returning the layout root itself for bind; the explicit addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so on any break it names the view that was missing; the
    // statements after this block run only then.
    missingId: {
      id = R.id.bottom_line;
      // findViewById searches rootView and all of its descendants and returns the first view with
      // a matching id.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = (EditText) rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = (EditText) rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_netid;
      EditText etNetid = (EditText) rootView.findViewById(id);
      if (etNetid == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = (EditText) rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = (EditText) rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.iv_load_tab;
      ImageView ivLoadTab = (ImageView) rootView.findViewById(id);
      if (ivLoadTab == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = (LinearLayout) rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      LinearLayout llLoadData = (LinearLayout) rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }

      id = R.id.ll_load_data1;
      LinearLayout llLoadData1 = (LinearLayout) rootView.findViewById(id);
      if (llLoadData1 == null) {
        break missingId;
      }

      id = R.id.ll_load_more;
      LinearLayout llLoadMore = (LinearLayout) rootView.findViewById(id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.ll_search_view;
      LinearLayout llSearchView = (LinearLayout) rootView.findViewById(id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      TextView llSelectAll = (TextView) rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Cast to com.cjj.MaterialRefreshLayout; a layout element of another class fails here with
      // ClassCastException.
      MaterialRefreshLayout refresh = (MaterialRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = (TextView) rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = (TextView) rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_no_happen;
      TextView tvNoHappen = (TextView) rootView.findViewById(id);
      if (tvNoHappen == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_true_count;
      TextView tvTrueCount = (TextView) rootView.findViewById(id);
      if (tvTrueCount == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      // Looked up as a plain View because it is handed whole to ViewNodataBinding.bind below
      // rather than stored.
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // Built only after the null check, so ViewNodataBinding.bind never receives null; any
      // exception it throws is not caught here and leaves this method unchanged.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      // rootView is cast to RelativeLayout only here, after all children were found, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view exception.
      return new FragmentCheckImagesBinding((RelativeLayout) rootView, bottomLine, etArea, etEnd,
          etNetid, etStart, etType, ivLoadTab, ivSelect, llArea, llBottom, llLoadData, llLoadData1,
          llLoadMore, llSearchView, llSelectAll, loadingProgress, recyclerView, refresh,
          tvAllCount, tvCenter, tvNoHappen, tvSearch, tvSure, tvTrueCount, binding_viewNodata);
    }
    // Example: if tv_search is absent, every lookup before it succeeds, id equals R.id.tv_search
    // at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

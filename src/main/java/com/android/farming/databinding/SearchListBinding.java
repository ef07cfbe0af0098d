/*
 * Binds the search_list layout, a RelativeLayout screen with a search bar, a refreshable
 * RecyclerView and an included no-data view. inflate creates the tree and delegates to bind. bind
 * takes rl_search_view from the root itself, looks up the other children by ID in a fixed order,
 * and wraps the included layout in its own ViewNodataBinding. It builds an instance only after
 * every lookup succeeds, otherwise it throws naming the first missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class SearchListBinding implements ViewBinding {
  /**
   * Same object as rlSearchView, both obtained by casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final MaterialRefreshLayout refreshSearch;

  @NonNull
  public final RelativeLayout rlBackSearh;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Set from the root, not found by ID, so it is the outermost layout of this screen.
   */
  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A nested binding rather than a plain View, so the included layout's own children are reachable
   * through its fields.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  private SearchListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etKey, @NonNull ImageView ivClear, @NonNull ImageView ivTel,
      @NonNull RecyclerView recyclerViewSearch, @NonNull MaterialRefreshLayout refreshSearch,
      @NonNull RelativeLayout rlBackSearh, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchView, @NonNull RelativeLayout rlTop,
      @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etKey = etKey;
    this.ivClear = ivClear;
    this.ivTel = ivTel;
    this.recyclerViewSearch = recyclerViewSearch;
    this.refreshSearch = refreshSearch;
    this.rlBackSearh = rlBackSearh;
    this.rlSearch = rlSearch;
    this.rlSearchView = rlSearchView;
    this.rlTop = rlTop;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself while letting parent shape its layout
    // params; attachToParent true adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so that a break leaves the first absent one for the exception;
    // with btn_search present but et_key absent the message names et_key.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = rootView.findViewById(id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.refresh_search;
      MaterialRefreshLayout refreshSearch = rootView.findViewById(id);
      if (refreshSearch == null) {
        break missingId;
      }

      id = R.id.rl_back_searh;
      RelativeLayout rlBackSearh = rootView.findViewById(id);
      if (rlBackSearh == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      // Taken directly from the root without a lookup, so no ID is recorded for it and a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlSearchView = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      // Found as a plain View first so that a missing include is reported like any other missing
      // ID.
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // Binding the included view applies ViewNodataBinding's own checks, so a missing child
      // inside it fails there rather than in this method.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      return new SearchListBinding((RelativeLayout) rootView, btnSearch, etKey, ivClear, ivTel,
          recyclerViewSearch, refreshSearch, rlBackSearh, rlSearch, rlSearchView, rlTop,
          binding_viewNodata);
    }
    // Reached only via break; the resource name of the last ID tried is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the view_select_dialog_paging layout, so callers read
 * fields instead of searching the tree again. Both inflate overloads inflate that layout and pass
 * the result to bind. bind looks up each required child by id, throws on the first one absent, and
 * otherwise builds an instance through the private constructor. The root must be a RelativeLayout
 * and is stored both as the value getRoot returns and as rlZhuyao. Every field is final, so a
 * binding reflects exactly the views found when bind ran.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances come only from bind, because the constructor is private.
 */
public final class ViewSelectDialogPagingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind passes the same object in as rlZhuyao.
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
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llShuju;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlOtherPdNo;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlZhuyao;

  @NonNull
  public final TextView text;

  /**
   * Typed as EditText, unlike the other tv-prefixed fields, which are TextViews.
   */
  @NonNull
  public final EditText tvPdNo;

  @NonNull
  public final TextView tvQueding;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final TextView tvShangla;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanwu;

  /**
   * Private so that bind is the only caller, and bind passes only non-null views it has already
   * checked.
   */
  private ViewSelectDialogPagingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etKey, @NonNull ImageView ivClear, @NonNull ImageView ivTel,
      @NonNull LinearLayout llNothing, @NonNull LinearLayout llShuju,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull RelativeLayout rlOther,
      @NonNull RelativeLayout rlOtherPdNo, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlZhuyao, @NonNull TextView text,
      @NonNull EditText tvPdNo, @NonNull TextView tvQueding, @NonNull TextView tvQuxiao,
      @NonNull TextView tvShangla, @NonNull TextView tvTitle, @NonNull TextView tvZanwu) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etKey = etKey;
    this.ivClear = ivClear;
    this.ivTel = ivTel;
    this.llNothing = llNothing;
    this.llShuju = llShuju;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlOther = rlOther;
    this.rlOtherPdNo = rlOtherPdNo;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.rlZhuyao = rlZhuyao;
    this.text = text;
    this.tvPdNo = tvPdNo;
    this.tvQueding = tvQueding;
    this.tvQuxiao = tvQuxiao;
    this.tvShangla = tvShangla;
    this.tvTitle = tvTitle;
    this.tvZanwu = tvZanwu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDialogPagingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDialogPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params and returns the
    // inflated root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_select_dialog_paging, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDialogPagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if et_key is absent, btn_search passes, id becomes R.id.et_key, and the break skips
    // every later lookup and the return.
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

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_shuju;
      LinearLayout llShuju = rootView.findViewById(id);
      if (llShuju == null) {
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

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_other_pdNo;
      RelativeLayout rlOtherPdNo = rootView.findViewById(id);
      if (rlOtherPdNo == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlZhuyao = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_pdNo;
      EditText tvPdNo = rootView.findViewById(id);
      if (tvPdNo == null) {
        break missingId;
      }

      id = R.id.tv_queding;
      TextView tvQueding = rootView.findViewById(id);
      if (tvQueding == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = rootView.findViewById(id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_shangla;
      TextView tvShangla = rootView.findViewById(id);
      if (tvShangla == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zanwu;
      TextView tvZanwu = rootView.findViewById(id);
      if (tvZanwu == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in twice, as rootView and as
      // rlZhuyao.
      return new ViewSelectDialogPagingBinding((RelativeLayout) rootView, btnSearch, etKey, ivClear,
          ivTel, llNothing, llShuju, loadingProgress, recyclerView, refresh, rlOther, rlOtherPdNo,
          rlSearch, rlTop, rlZhuyao, text, tvPdNo, tvQueding, tvQuxiao, tvShangla, tvTitle,
          tvZanwu);
    }
    // Turns the numeric id left by the failed step into its package:type/entry resource name, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

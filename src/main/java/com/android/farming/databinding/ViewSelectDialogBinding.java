/*
 * Binds view_select_dialog's LinearLayout root and eleven children: close and refresh icons, a key
 * EditText, a ListView, a progress bar, title and text views, and several containers, among them
 * ll_nothing. Every instance goes through bind, either directly or through inflate, and the
 * private constructor keeps an instance from holding views bind did not verify. bind checks the
 * ids one by one and reports only the first absent one.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not Button, so the view with id btn_close must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivRefreh;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Typed as LinearLayout, so the view with id refresh_view must be a LinearLayout or a subclass
   * for the lookup to succeed.
   */
  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given; bind has already rejected any null before calling this.
   */
  private ViewSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText etKey, @NonNull ImageView ivRefreh, @NonNull ListView listView,
      @NonNull LinearLayout llNothing, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar loadingProgress, @NonNull LinearLayout refreshView,
      @NonNull RelativeLayout rlOther, @NonNull TextView text, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etKey = etKey;
    this.ivRefreh = ivRefreh;
    this.listView = listView;
    this.llNothing = llNothing;
    this.llSearch = llSearch;
    this.loadingProgress = loadingProgress;
    this.refreshView = refreshView;
    this.rlOther = rlOther;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; with attachToParent true, the
    // root is added below and the parent must not be null.
    View root = inflater.inflate(R.layout.view_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_refreh;
      ImageView ivRefreh = rootView.findViewById(id);
      if (ivRefreh == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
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

      id = R.id.refresh_view;
      LinearLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException after
      // all eleven lookups succeeded.
      return new ViewSelectDialogBinding((LinearLayout) rootView, btnClose, etKey, ivRefreh,
          listView, llNothing, llSearch, loadingProgress, refreshView, rlOther, text, tvTitle);
    }
    // Reached only through a break, so id names the failed lookup, for example R.id.ll_search when
    // that container is missing but the five earlier ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

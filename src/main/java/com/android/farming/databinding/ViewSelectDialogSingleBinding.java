/*
 * Binds the view_select_dialog_single layout, a LinearLayout holding a title, a search field, a
 * RecyclerView with loading and empty-state views, and a cancel/confirm button row. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up fifteen children by id
 * in a fixed order and stops at the first null, throwing an exception that names it. When every
 * lookup succeeds, the private constructor stores the views in final public fields, and getRoot
 * returns the LinearLayout root.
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

public final class ViewSelectDialogSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSure;

  /**
   * Typed only as View, so bind accepts any widget with this id.
   */
  @NonNull
  public final View center;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivRefreh;

  /**
   * Also a plain View, which bind accepts whatever widget type carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout listViewContent;

  /**
   * Typed as RelativeLayout despite the ll prefix; bind requires the widget with this id to be
   * one.
   */
  @NonNull
  public final RelativeLayout llButton;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after each argument has passed its null check.
   */
  private ViewSelectDialogSingleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnClose, @NonNull Button btnSure, @NonNull View center,
      @NonNull EditText etKey, @NonNull ImageView ivRefreh, @NonNull View line,
      @NonNull LinearLayout listViewContent, @NonNull RelativeLayout llButton,
      @NonNull LinearLayout llNothing, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout refreshView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.center = center;
    this.etKey = etKey;
    this.ivRefreh = ivRefreh;
    this.line = line;
    this.listViewContent = listViewContent;
    this.llButton = llButton;
    this.llNothing = llNothing;
    this.llSearch = llSearch;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDialogSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.view_select_dialog_single, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDialogSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so on break it holds the id that returned null. E.g. with
    // list_view_content absent, the first seven lookups pass, id becomes R.id.list_view_content,
    // and the rest, including the return, are skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.center;
      // A View-typed lookup accepts any widget type, so this step fails only when the id is
      // absent.
      View center = rootView.findViewById(id);
      if (center == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_view_content;
      LinearLayout listViewContent = rootView.findViewById(id);
      if (listViewContent == null) {
        break missingId;
      }

      id = R.id.ll_button;
      RelativeLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      LinearLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewSelectDialogSingleBinding((LinearLayout) rootView, btnCancel, btnClose,
          btnSure, center, etKey, ivRefreh, line, listViewContent, llButton, llNothing, llSearch,
          loadingProgress, recyclerView, refreshView, tvTitle);
    }
    // Turns the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

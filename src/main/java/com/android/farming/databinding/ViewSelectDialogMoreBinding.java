/*
 * Binds view_select_dialog_more: a LinearLayout root with fourteen children, among them cancel,
 * confirm and close controls, a key EditText, a refresh icon, empty-state and search containers, a
 * progress bar, a RecyclerView and a title. Instances come only from bind, reached directly or
 * through either inflate overload, and bind returns only after all fourteen lookups succeed. Some
 * ids share names with ViewSelectAllDialogBinding but are typed differently: ll_button is a
 * RelativeLayout here and a LinearLayout there, and line is a plain View here but a TextView
 * there, so each binding fits only its own layout.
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

public final class ViewSelectDialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSure;

  /**
   * Typed as plain View, so any widget with id center satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View center;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivRefreh;

  /**
   * Also plain View, so any view type with id line passes, unlike ViewSelectAllDialogBinding,
   * which needs a TextView for the same id.
   */
  @NonNull
  public final View line;

  /**
   * Typed as RelativeLayout, so the view with id ll_button here must be a RelativeLayout or a
   * subclass.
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

  private ViewSelectDialogMoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnClose, @NonNull Button btnSure, @NonNull View center,
      @NonNull EditText etKey, @NonNull ImageView ivRefreh, @NonNull View line,
      @NonNull RelativeLayout llButton, @NonNull LinearLayout llNothing,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout refreshView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.center = center;
    this.etKey = etKey;
    this.ivRefreh = ivRefreh;
    this.line = line;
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
  public static ViewSelectDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; with attachToParent
    // true the root is added below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_select_dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDialogMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // With fourteen lookups in fixed order, a layout missing only tv_title runs all thirteen
    // earlier lookups first, then leaves the block with id set to R.id.tv_title.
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

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException
      // even after every child was found.
      return new ViewSelectDialogMoreBinding((LinearLayout) rootView, btnCancel, btnClose, btnSure,
          center, etKey, ivRefreh, line, llButton, llNothing, llSearch, loadingProgress,
          recyclerView, refreshView, tvTitle);
    }
    // id still holds the failed lookup when control reaches here, and getResourceName turns it
    // into the full resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

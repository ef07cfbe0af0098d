/*
 * Binds the view tree of layout view_select_more_user, giving callers sixteen child views plus one
 * nested binding as final fields. Both inflate overloads create the tree and pass its root to
 * bind. bind finds each child by id in a fixed order, wraps the ll_type child in a
 * PublicMenuBinding, and hands everything to the private constructor. A missing id aborts the
 * whole bind with a NullPointerException that names only the first id not found.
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

public final class ViewSelectMoreUserBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed TextView here, so the view with id line must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectAll;

  /**
   * Not a raw view but a binding built from the view with id ll_type, giving access to that
   * subtree through PublicMenuBinding.
   */
  @NonNull
  public final PublicMenuBinding llType;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private so that bind is the only way in; it calls this only after every lookup returned
   * non-null.
   */
  private ViewSelectMoreUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull EditText etKey, @NonNull ImageView ivClear,
      @NonNull ImageView ivSelect, @NonNull TextView line, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llNothing, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSelectAll, @NonNull PublicMenuBinding llType,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvNodata, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etKey = etKey;
    this.ivClear = ivClear;
    this.ivSelect = ivSelect;
    this.line = line;
    this.llButton = llButton;
    this.llNothing = llNothing;
    this.llSearch = llSearch;
    this.llSelectAll = llSelectAll;
    this.llType = llType;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvNodata = tvNodata;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectMoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_more_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMoreUserBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; after a break it still names the one that was null.
    int id;
    // Breaking out of this labeled block skips construction and reaches the throw. Order matters
    // for the message: if btn_cancel is missing, id is R.id.btn_cancel and nothing after it is
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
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

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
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

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_type;
      // Found as plain View because only its subtree is needed; it is then handed to
      // PublicMenuBinding.bind.
      View llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever this call does happens even if a later id
      // is missing.
      PublicMenuBinding binding_llType = PublicMenuBinding.bind(llType);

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

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeeded and the nested binding was built.
      return new ViewSelectMoreUserBinding((RelativeLayout) rootView, btnCancel, btnSure, etKey,
          ivClear, ivSelect, line, llButton, llNothing, llSearch, llSelectAll, binding_llType,
          loadingProgress, recyclerView, rlTop, tvNodata, tvSelect, tvSelectNum);
    }
    // Converts the int id into a name of the form package:id/entry for the message; an id these
    // resources do not know makes this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_search, a RelativeLayout containing a button, an EditText, two icons, a RecyclerView
 * and several RelativeLayout containers. inflate inflates the layout and hands the root to bind.
 * bind finds the children by id in a fixed order and builds the holder, or throws on the first id
 * it cannot find. rlSearchView is not looked up: it is the root itself, the same object getRoot
 * returns.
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

public final class ViewSearchBinding implements ViewBinding {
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
  public final RelativeLayout rlBackSearh;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * This is the same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final RelativeLayout rlTop;

  private ViewSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etKey, @NonNull ImageView ivClear, @NonNull ImageView ivTel,
      @NonNull RecyclerView recyclerViewSearch, @NonNull RelativeLayout rlBackSearh,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchView,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etKey = etKey;
    this.ivClear = ivClear;
    this.ivTel = ivTel;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rlBackSearh = rlBackSearh;
    this.rlSearch = rlSearch;
    this.rlSearchView = rlSearchView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_search, et_key, iv_clear, iv_tel, recycler_view_search,
    // rl_back_searh, rl_search, rl_top. id is updated before each search, so the break reports the
    // child that was just missed.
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

      // This step sits between lookups but needs no id and cannot break out. id keeps
      // R.id.rl_search until the next assignment, which does no harm because no check reads it in
      // between.
      RelativeLayout rlSearchView = (RelativeLayout) rootView;

      // rl_top is searched after the root is reused; if it alone is absent, id is R.id.rl_top at
      // the break and the message names it.
      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // Both rootView and rlSearchView receive the same cast root, so a root that is not a
      // RelativeLayout already fails at the earlier cast above.
      return new ViewSearchBinding((RelativeLayout) rootView, btnSearch, etKey, ivClear, ivTel,
          recyclerViewSearch, rlBackSearh, rlSearch, rlSearchView, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

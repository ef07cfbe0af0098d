/*
 * Binds the activity_excel_list layout. inflate builds the tree, and bind fetches five views by id
 * in a fixed order. bind wraps the view_nodata include in its own ViewNodataBinding, so callers
 * reach that include's children through viewNodata. A missing id stops the lookups at once and
 * throws with that id's resource name. The root is cast to RelativeLayout, so a layout whose top
 * element is another type fails with ClassCastException.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityExcelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final EditText tvKey;

  /**
   * A nested binding for the included layout, not a plain View; ViewNodataBinding.bind creates it
   * from the view found under view_nodata.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  private ActivityExcelListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClear,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull EditText tvKey, @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvKey = tvKey;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_excel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_clear;
      // findViewById is generic, so the cast to ImageView happens on assignment; if the element
      // under iv_clear has another type, this throws ClassCastException instead of reaching the
      // null check.
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_key;
      EditText tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      // Looked up as a plain View first, so the null check and error message work as they do for
      // the other ids before the view is handed to the nested binding.
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      return new ActivityExcelListBinding((RelativeLayout) rootView, ivClear, recyclerView,
          rlSearch, tvKey, binding_viewNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

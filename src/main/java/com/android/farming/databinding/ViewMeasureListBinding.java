/*
 * Binds the widgets of the view_measure_list layout, whose root is a RelativeLayout, to typed
 * fields. The inflate overloads build the tree and hand it to bind. bind resolves nine children by
 * id in a fixed order, stops at the first absent one and reports its resource name in a
 * NullPointerException. rlPopView is the root cast rather than a looked-up child, so it and
 * getRoot refer to one RelativeLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Built only by bind; all fields are final and set once in the private constructor.
 */
public final class ViewMeasureListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClosePop;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llShoudong;

  @NonNull
  public final LinearLayout llXuandina;

  @NonNull
  public final LinearLayout llZidong;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPopView;

  @NonNull
  public final TextView tvName;

  /**
   * view0 and view1 are bound as plain View, so a view of any class with that id satisfies the
   * lookup and only View methods are available without a cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  private ViewMeasureListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClosePop,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llShoudong,
      @NonNull LinearLayout llXuandina, @NonNull LinearLayout llZidong,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPopView,
      @NonNull TextView tvName, @NonNull View view0, @NonNull View view1) {
    this.rootView = rootView;
    this.ivClosePop = ivClosePop;
    this.llRecord = llRecord;
    this.llShoudong = llShoudong;
    this.llXuandina = llXuandina;
    this.llZidong = llZidong;
    this.recyclerView = recyclerView;
    this.rlPopView = rlPopView;
    this.tvName = tvName;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeasureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than the parent;
    // the addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_measure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeasureListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out with id holding the id just tried. For example, if ll_record
    // and tv_name are both absent, only ll_record, the second lookup, is reported.
    missingId: {
      id = R.id.iv_close_pop;
      ImageView ivClosePop = rootView.findViewById(id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_shoudong;
      LinearLayout llShoudong = rootView.findViewById(id);
      if (llShoudong == null) {
        break missingId;
      }

      id = R.id.ll_xuandina;
      LinearLayout llXuandina = rootView.findViewById(id);
      if (llXuandina == null) {
        break missingId;
      }

      id = R.id.ll_zidong;
      LinearLayout llZidong = rootView.findViewById(id);
      if (llZidong == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not searched for: the root is reused, so a root of another type ends in ClassCastException
      // rather than the missing-view message.
      RelativeLayout rlPopView = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ViewMeasureListBinding((RelativeLayout) rootView, ivClosePop, llRecord, llShoudong,
          llXuandina, llZidong, recyclerView, rlPopView, tvName, view0, view1);
    }
    // Runs only after a break, because the labeled block otherwise always ends in return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

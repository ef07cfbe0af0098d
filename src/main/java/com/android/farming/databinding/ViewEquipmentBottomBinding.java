/*
 * Binds the view_equipment_bottom layout: a list area with a recycler view, a row of column title
 * texts, a switch control, a total text and an included no-data section. The inflate methods
 * inflate the layout and pass it to bind. bind looks up each child in a fixed order, wraps the
 * included section in its own ViewNodataBinding, and only then builds the holder. Any missing id
 * stops construction with an exception naming it. Callers reach the list, titles and empty-state
 * views through the fields rather than by id lookups.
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

public final class ViewEquipmentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * Found by the bottom_list_view id, so it is a descendant and not the root, unlike llListView.
   */
  @NonNull
  public final LinearLayout bottomListView;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Holds the root itself, because bind casts the root for this field rather than looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout llListView;

  @NonNull
  public final RelativeLayout llSwitch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitleSerial;

  @NonNull
  public final TextView tvTotal;

  /**
   * Kept as a plain View because bind takes it from findViewById without a cast, so any view type
   * is accepted for view_center_b.
   */
  @NonNull
  public final View viewCenterB;

  @NonNull
  public final LinearLayout viewList;

  /**
   * A nested binding rather than a raw view: bind finds the view_nodata view and passes it to
   * ViewNodataBinding.bind, so callers reach its children through this object.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  private ViewEquipmentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LinearLayout bottomListView,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llListView,
      @NonNull RelativeLayout llSwitch, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSwitch, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5, @NonNull TextView tvTitle6, @NonNull TextView tvTitleSerial,
      @NonNull TextView tvTotal, @NonNull View viewCenterB, @NonNull LinearLayout viewList,
      @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomListView = bottomListView;
    this.ivSwitch = ivSwitch;
    this.llListView = llListView;
    this.llSwitch = llSwitch;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvSwitch = tvSwitch;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitleSerial = tvTitleSerial;
    this.tvTotal = tvTotal;
    this.viewCenterB = viewCenterB;
    this.viewList = viewList;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_equipment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null ends the block with id still set to that
    // child; if only tv_title3 were missing, the eight ids before it resolve and the exception
    // names tv_title3.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = (RelativeLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_list_view;
      LinearLayout bottomListView = (LinearLayout) rootView.findViewById(id);
      if (bottomListView == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so id is left unchanged and this step can never
      // trigger the missing-view error.
      LinearLayout llListView = (LinearLayout) rootView;

      id = R.id.ll_switch;
      RelativeLayout llSwitch = (RelativeLayout) rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = (TextView) rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = (TextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = (TextView) rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = (TextView) rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = (TextView) rootView.findViewById(id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title_serial;
      TextView tvTitleSerial = (TextView) rootView.findViewById(id);
      if (tvTitleSerial == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_center_b;
      View viewCenterB = rootView.findViewById(id);
      if (viewCenterB == null) {
        break missingId;
      }

      id = R.id.view_list;
      LinearLayout viewList = (LinearLayout) rootView.findViewById(id);
      if (viewList == null) {
        break missingId;
      }

      // view_nodata is checked for presence here, before its own children are bound by
      // ViewNodataBinding.bind.
      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      // The root is cast to LinearLayout twice, once for llListView and once here, so both fields
      // refer to one object.
      return new ViewEquipmentBottomBinding((LinearLayout) rootView, bottom, bottomListView,
          ivSwitch, llListView, llSwitch, llTitle, recyclerView, tvSwitch, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4, tvTitle5, tvTitle6, tvTitleSerial, tvTotal, viewCenterB, viewList,
          binding_viewNodata);
    }
    // Only one missing id is reported per call, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_check_record layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate builds the view tree and hands it to bind, or a caller passes
 * an existing tree straight to bind. bind looks up each required child once, and the resulting
 * object only holds those references. A failed lookup stops construction with an exception that
 * names the missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCheckRecordBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; in this class it is the same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llView5;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTab;

  private ItemCheckRecordBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llView5, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView tvCheckTime, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvState, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llView5 = llView5;
    this.text2 = text2;
    this.text3 = text3;
    this.tvCheckTime = tvCheckTime;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when attaching; parent is
    // still used to build layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // The root itself serves as cardView instead of a looked-up child, so a root that is not a
      // CardView fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.ll_view5;
      LinearLayout llView5 = rootView.findViewById(id);
      if (llView5 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = rootView.findViewById(id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      return new ItemCheckRecordBinding((CardView) rootView, cardView, llView5, text2, text3,
          tvCheckTime, tvName, tvRemark, tvState, tvTab);
    }
    // Only the first missing id in lookup order is reported; for example, a layout lacking both
    // tv_name and tv_tab reports tv_name, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

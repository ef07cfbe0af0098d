/*
 * Binds the view tree of activity_pay: a LinearLayout root with a confirm button, two option rows,
 * two ImageViews named as radios, and three TextViews. inflate creates the tree and delegates to
 * bind. bind resolves the eight IDs in a fixed order and stops at the first one it cannot find.
 * The object holds no behaviour of its own; any selection state shown by radioWei and radioZhi
 * must be handled by the caller through these fields.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llWei;

  @NonNull
  public final LinearLayout llZhi;

  @NonNull
  public final ImageView radioWei;

  @NonNull
  public final ImageView radioZhi;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  /**
   * Private so that instances can only come from bind, after all eight children were found.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llWei, @NonNull LinearLayout llZhi, @NonNull ImageView radioWei,
      @NonNull ImageView radioZhi, @NonNull TextView tvNumber, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llWei = llWei;
    this.llZhi = llZhi;
    this.radioWei = radioWei;
    this.radioZhi = radioZhi;
    this.tvNumber = tvNumber;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a null result breaks the block,
    // id already names the missing view.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_wei;
      LinearLayout llWei = rootView.findViewById(id);
      if (llWei == null) {
        break missingId;
      }

      id = R.id.ll_zhi;
      LinearLayout llZhi = rootView.findViewById(id);
      if (llZhi == null) {
        break missingId;
      }

      // These are plain ImageViews, not RadioButtons, so no checked state comes from the widget
      // itself.
      id = R.id.radio_wei;
      ImageView radioWei = rootView.findViewById(id);
      if (radioWei == null) {
        break missingId;
      }

      id = R.id.radio_zhi;
      ImageView radioZhi = rootView.findViewById(id);
      if (radioZhi == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // tv_price1 and tv_price2 are separate IDs; both must exist, and a missing tv_price1 is
      // reported before tv_price2 is ever checked.
      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the constructor receives only non-null views for its
      // @NonNull fields.
      return new ActivityPayBinding((LinearLayout) rootView, btnSure, llWei, llZhi, radioWei,
          radioZhi, tvNumber, tvPrice1, tvPrice2);
    }
    // Maps the first missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

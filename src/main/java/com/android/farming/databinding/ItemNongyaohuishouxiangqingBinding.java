/*
 * Holds typed references to the root LinearLayout and twelve child views of
 * R.layout.item_nongyaohuishouxiangqing, so callers can read and set them without repeated
 * lookups. Callers get an instance in one of two ways: inflate builds the view tree and passes it
 * to bind, or bind is called directly on a tree inflated elsewhere. bind finds each child by id in
 * a fixed order. It either returns a binding whose public fields are all non-null or throws on the
 * first child it cannot find. Every field is final and set once in the private constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemNongyaohuishouxiangqingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments. Anything done through cardView therefore applies to the root itself.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout llChargePrice;

  @NonNull
  public final LinearLayout llChargeUnit;

  @NonNull
  public final LinearLayout llChargeUnitWeight;

  @NonNull
  public final LinearLayout llPaymentPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRecycling;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvUnitWeight;

  /**
   * Only bind can build an instance. Many parameters share a type, so swapping two arguments in
   * the call in bind would still compile but bind the wrong views.
   */
  private ItemNongyaohuishouxiangqingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull LinearLayout llChargePrice,
      @NonNull LinearLayout llChargeUnit, @NonNull LinearLayout llChargeUnitWeight,
      @NonNull LinearLayout llPaymentPrice, @NonNull TextView name, @NonNull TextView tvCount,
      @NonNull TextView tvPayment, @NonNull TextView tvRecycling, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitPrice, @NonNull TextView tvUnitWeight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llChargePrice = llChargePrice;
    this.llChargeUnit = llChargeUnit;
    this.llChargeUnitWeight = llChargeUnitWeight;
    this.llPaymentPrice = llPaymentPrice;
    this.name = name;
    this.tvCount = tvCount;
    this.tvPayment = tvPayment;
    this.tvRecycling = tvRecycling;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUnitWeight = tvUnitWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNongyaohuishouxiangqingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params. This
    // matters if the view is later added to a container by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNongyaohuishouxiangqingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The view is
    // attached by the addView below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_nongyaohuishouxiangqing, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so a caller that
    // attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNongyaohuishouxiangqingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with a
      // ClassCastException, not with the missing-view error below.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Lookups stop at the first absent id in this order. If both tv_count and tv_unit are
      // missing, only tv_count is named in the exception.
      id = R.id.ll_charge_price;
      LinearLayout llChargePrice = rootView.findViewById(id);
      if (llChargePrice == null) {
        break missingId;
      }

      id = R.id.ll_charge_unit;
      LinearLayout llChargeUnit = rootView.findViewById(id);
      if (llChargeUnit == null) {
        break missingId;
      }

      id = R.id.ll_charge_unit_weight;
      LinearLayout llChargeUnitWeight = rootView.findViewById(id);
      if (llChargeUnitWeight == null) {
        break missingId;
      }

      id = R.id.ll_payment_price;
      LinearLayout llPaymentPrice = rootView.findViewById(id);
      if (llPaymentPrice == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_recycling;
      TextView tvRecycling = rootView.findViewById(id);
      if (tvRecycling == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_weight;
      TextView tvUnitWeight = rootView.findViewById(id);
      if (tvUnitWeight == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups found a view.
      return new ItemNongyaohuishouxiangqingBinding((LinearLayout) rootView, rootView_,
          llChargePrice, llChargeUnit, llChargeUnitWeight, llPaymentPrice, name, tvCount, tvPayment,
          tvRecycling, tvUnit, tvUnitPrice, tvUnitWeight);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message of the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

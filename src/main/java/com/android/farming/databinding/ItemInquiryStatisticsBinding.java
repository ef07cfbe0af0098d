/*
 * Holds references to the five child views of the item_inquiry_statistics layout and to its
 * LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up iv_plant, line, ll_plant, tv_num and tv_plant in that order. It throws on the first one
 * that is missing; otherwise it builds the binding through the private constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemInquiryStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlant;

  /**
   * Typed as plain View, so any widget with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPlant;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlant;

  private ItemInquiryStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlant,
      @NonNull View line, @NonNull LinearLayout llPlant, @NonNull TextView tvNum,
      @NonNull TextView tvPlant) {
    this.rootView = rootView;
    this.ivPlant = ivPlant;
    this.line = line;
    this.llPlant = llPlant;
    this.tvNum = tvNum;
    this.tvPlant = tvPlant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is left to the explicit addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_inquiry_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view it was looking
    // for, so control skips construction and reaches the throw.
    missingId: {
      id = R.id.iv_plant;
      ImageView ivPlant = rootView.findViewById(id);
      if (ivPlant == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_plant;
      LinearLayout llPlant = rootView.findViewById(id);
      if (llPlant == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five children were found. A root of
      // another type throws ClassCastException here, not the missing-view exception.
      return new ItemInquiryStatisticsBinding((LinearLayout) rootView, ivPlant, line, llPlant,
          tvNum, tvPlant);
    }
    // Reports only the first missing id in lookup order; for example, if both tv_num and tv_plant
    // are absent, the message names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

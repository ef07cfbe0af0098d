/*
 * Binds the item_vehicle_legend layout, whose RelativeLayout root holds a background image and a
 * text view, and exposes both as fields. inflate builds the tree from the layout and passes it to
 * bind. bind finds and checks both children and throws if either is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemVehicleLegendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView text;

  private ItemVehicleLegendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view joins parent only through
    // addView when attachToParent is set.
    View root = inflater.inflate(R.layout.item_vehicle_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleLegendBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still set to it. If both are absent the message names
    // iv_bg, since iv_bg is looked up first.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemVehicleLegendBinding((RelativeLayout) rootView, ivBg, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

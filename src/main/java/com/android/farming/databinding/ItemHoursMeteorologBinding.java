/*
 * Binds item_hours_meteorolog, a LinearLayout row with an ImageView img and three TextViews:
 * tvData, tvDescribe and tvTemperature. bind looks these four up by ID in that order and reuses
 * the root itself for rlItem. It throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemHoursMeteorologBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * This is the same object getRoot returns, because bind fills it from rootView rather than from
   * a lookup.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTemperature;

  private ItemHoursMeteorologBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout rlItem, @NonNull TextView tvData, @NonNull TextView tvDescribe,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.img = img;
    this.rlItem = rlItem;
    this.tvData = tvData;
    this.tvDescribe = tvDescribe;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoursMeteorologBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoursMeteorologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the row root, which
    // bind then casts and also uses for rlItem.
    View root = inflater.inflate(R.layout.item_hours_meteorolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoursMeteorologBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // No ID is set or checked here, since rootView cannot be null at this point. id still holds
      // R.id.img, but any later failure overwrites id before breaking, so the error message is
      // never affected.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlItem, so both fields point to one
      // view.
      return new ItemHoursMeteorologBinding((LinearLayout) rootView, img, rlItem, tvData,
          tvDescribe, tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_meteorolog: one ImageView and four TextViews are located by ID under a LinearLayout
 * root, and the root is exposed a second time as rlItem. bind walks img, the root cast, tv_data,
 * tv_describe, tv_temperatureMax and tv_temperatureMin in turn, ending at the first absent ID.
 * Callers either inflate a new tree or bind one they already hold. In both cases every field is
 * final once the constructor runs.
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

public final class ItemMeteorologBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for an ID.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTemperatureMax;

  @NonNull
  public final TextView tvTemperatureMin;

  private ItemMeteorologBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout rlItem, @NonNull TextView tvData, @NonNull TextView tvDescribe,
      @NonNull TextView tvTemperatureMax, @NonNull TextView tvTemperatureMin) {
    this.rootView = rootView;
    this.img = img;
    this.rlItem = rlItem;
    this.tvData = tvData;
    this.tvDescribe = tvDescribe;
    this.tvTemperatureMax = tvTemperatureMax;
    this.tvTemperatureMin = tvTemperatureMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeteorologBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeteorologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_meteorolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeteorologBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      // The cast comes right after img is found, so a non-LinearLayout root throws
      // ClassCastException here even if later text views are also missing.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(R.id.tv_data);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_temperatureMax;
      TextView tvTemperatureMax = rootView.findViewById(R.id.tv_temperatureMax);
      if (tvTemperatureMax == null) {
        break missingId;
      }

      id = R.id.tv_temperatureMin;
      TextView tvTemperatureMin = rootView.findViewById(R.id.tv_temperatureMin);
      if (tvTemperatureMin == null) {
        break missingId;
      }

      return new ItemMeteorologBinding((LinearLayout) rootView, img, rlItem, tvData, tvDescribe,
          tvTemperatureMax, tvTemperatureMin);
    }
    // id reflects the last lookup attempted; for a root missing only tv_temperatureMin, id is that
    // ID and every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

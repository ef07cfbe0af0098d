/*
 * Gives typed access to the four TextViews of the view_weather_farm layout, whose root is a
 * CardView. The inflate overloads inflate the layout and pass its root to bind. bind checks each
 * view by id before calling the private constructor, so a returned binding never holds a null
 * field, and a missing view ends in a NullPointerException that names its id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view binding for {@link CardView}, providing direct
 * access to contained views.
 */
public final class ViewWeatherFarmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvRain;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWind;

  private ViewWeatherFarmBinding(@NonNull CardView rootView, @NonNull TextView tvHumidity,
      @NonNull TextView tvRain, @NonNull TextView tvTemperature, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.tvHumidity = tvHumidity;
    this.tvRain = tvRain;
    this.tvTemperature = tvTemperature;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherFarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes LayoutInflater return the layout root rather than parent. If
    // attachToParent is true, parent must be non-null, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.view_weather_farm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order humidity, rain, temperature, wind. If tv_rain is missing, id still
   * holds R.id.tv_rain when the block breaks, so the exception names tv_rain even if tv_wind is
   * also absent. The final cast requires rootView itself to be a CardView.
   */
  @NonNull
  public static ViewWeatherFarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_humidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_rain;
      TextView tvRain = rootView.findViewById(id);
      if (tvRain == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      return new ViewWeatherFarmBinding((CardView) rootView, tvHumidity, tvRain, tvTemperature,
          tvWind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

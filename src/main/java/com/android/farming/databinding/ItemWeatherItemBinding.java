/*
 * Wraps the item_weather_item layout, giving typed fields for an icon, three text views and a
 * WeatherLineView inside a LinearLayout root. inflate creates the tree and passes its root to
 * bind. bind looks up the five children in a fixed order and returns a binding only when every one
 * is present. The custom WeatherLineView is resolved the same way as the platform views, so a view
 * of another class under wea_line throws ClassCastException at that lookup.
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
import com.android.farming.widget.WeatherLineView;

public final class ItemWeatherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSkycon;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WeatherLineView weaLine;

  private ItemWeatherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull TextView tvSkycon, @NonNull TextView tvWeek,
      @NonNull WeatherLineView weaLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvSkycon = tvSkycon;
    this.tvWeek = tvWeek;
    this.weaLine = weaLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided after inflation, so bind always gets this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed iv_icon, tv_date, tv_skycon, tv_week, wea_line. The first null breaks out
      // with id naming that view, and later views are not searched.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_skycon;
      TextView tvSkycon = rootView.findViewById(id);
      if (tvSkycon == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.wea_line;
      WeatherLineView weaLine = rootView.findViewById(id);
      if (weaLine == null) {
        break missingId;
      }

      return new ItemWeatherItemBinding((LinearLayout) rootView, ivIcon, tvDate, tvSkycon, tvWeek,
          weaLine);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

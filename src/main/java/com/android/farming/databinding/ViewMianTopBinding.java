/*
 * Gives typed access to seventeen children of the view_mian_top layout beneath its RelativeLayout
 * root. Inflation goes through the two inflate overloads into bind, and bind can also be called
 * directly on a tree inflated elsewhere. Every public field here comes from a findViewById lookup,
 * with none aliasing the root. bind refuses to build an instance unless all seventeen resolve. The
 * root is held privately and reached only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Constructed only through bind, with every field final and assigned once.
 */
public final class ViewMianTopBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it, and no public field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivDist;

  @NonNull
  public final ImageView ivWeatherBg;

  @NonNull
  public final LinearLayout llDefaultWeather;

  @NonNull
  public final LinearLayout llSaoyisao;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlWeather;

  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvMainUnit;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final LinearLayout viewMainUnit;

  @NonNull
  public final LinearLayout viewSearch;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewTopBar;

  @NonNull
  public final RelativeLayout viewWeather;

  /**
   * Stores the references as given; the non-null guarantees come from the checks in bind.
   */
  private ViewMianTopBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivDist, @NonNull ImageView ivWeatherBg,
      @NonNull LinearLayout llDefaultWeather, @NonNull LinearLayout llSaoyisao,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlWeather, @NonNull TextView tvDist,
      @NonNull TextView tvHumidity, @NonNull TextView tvMainUnit, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeather, @NonNull TextView tvWind, @NonNull LinearLayout viewMainUnit,
      @NonNull LinearLayout viewSearch, @NonNull View viewTopBar,
      @NonNull RelativeLayout viewWeather) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivDist = ivDist;
    this.ivWeatherBg = ivWeatherBg;
    this.llDefaultWeather = llDefaultWeather;
    this.llSaoyisao = llSaoyisao;
    this.llSearch = llSearch;
    this.rlWeather = rlWeather;
    this.tvDist = tvDist;
    this.tvHumidity = tvHumidity;
    this.tvMainUnit = tvMainUnit;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
    this.viewMainUnit = viewMainUnit;
    this.viewSearch = viewSearch;
    this.viewTopBar = viewTopBar;
    this.viewWeather = viewWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMianTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMianTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, reaches bind; attaching
    // with a null parent is not supported, since addView is then called on null.
    View root = inflater.inflate(R.layout.view_mian_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains these ids, but the final cast requires the root to be a
   * RelativeLayout.
   */
  @NonNull
  public static ViewMianTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id at the failed lookup. For example, if tv_wind and view_search are both
    // missing, tv_wind, the thirteenth lookup, is the one reported.
    missingId: {
      id = R.id.cl_bottom;
      // The generic findViewById takes its type from this assignment, so a view with this id but
      // of another class throws ClassCastException instead of being reported as missing.
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_dist;
      ImageView ivDist = rootView.findViewById(id);
      if (ivDist == null) {
        break missingId;
      }

      id = R.id.iv_weather_bg;
      ImageView ivWeatherBg = rootView.findViewById(id);
      if (ivWeatherBg == null) {
        break missingId;
      }

      id = R.id.ll_default_weather;
      LinearLayout llDefaultWeather = rootView.findViewById(id);
      if (llDefaultWeather == null) {
        break missingId;
      }

      id = R.id.ll_saoyisao;
      LinearLayout llSaoyisao = rootView.findViewById(id);
      if (llSaoyisao == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_weather;
      RelativeLayout rlWeather = rootView.findViewById(id);
      if (rlWeather == null) {
        break missingId;
      }

      id = R.id.tv_dist;
      TextView tvDist = rootView.findViewById(id);
      if (tvDist == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_main_unit;
      TextView tvMainUnit = rootView.findViewById(id);
      if (tvMainUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.view_main_unit;
      LinearLayout viewMainUnit = rootView.findViewById(id);
      if (viewMainUnit == null) {
        break missingId;
      }

      id = R.id.view_search;
      LinearLayout viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      id = R.id.view_weather;
      RelativeLayout viewWeather = rootView.findViewById(id);
      if (viewWeather == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type shows up only once
      // all children have been found.
      return new ViewMianTopBinding((RelativeLayout) rootView, clBottom, ivDist, ivWeatherBg,
          llDefaultWeather, llSaoyisao, llSearch, rlWeather, tvDist, tvHumidity, tvMainUnit,
          tvTemperature, tvWeather, tvWind, viewMainUnit, viewSearch, viewTopBar, viewWeather);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

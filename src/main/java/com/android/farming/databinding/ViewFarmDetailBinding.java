/*
 * Binds the view_farm_detail layout, a RelativeLayout root holding two containers, a ProgressBar,
 * five TextViews and an included sub-layout that gets its own ViewWeatherFarmBinding. inflate
 * builds the tree and hands the root to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first one missing. The included view is bound last by delegating
 * to ViewWeatherFarmBinding.bind, so any exception from that call propagates and no detail binding
 * is built.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFarmDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFarm;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final ProgressBar loadingProgress4;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFarmName;

  @NonNull
  public final TextView tvPlant;

  @NonNull
  public final TextView tvVer;

  /**
   * Holds a binding, not a View, for the included sub-layout. It is built from the view found
   * under view_weather_farm.
   */
  @NonNull
  public final ViewWeatherFarmBinding viewWeatherFarm;

  private ViewFarmDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFarm,
      @NonNull LinearLayout llWeather, @NonNull ProgressBar loadingProgress4,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvFarmName,
      @NonNull TextView tvPlant, @NonNull TextView tvVer,
      @NonNull ViewWeatherFarmBinding viewWeatherFarm) {
    this.rootView = rootView;
    this.llFarm = llFarm;
    this.llWeather = llWeather;
    this.loadingProgress4 = loadingProgress4;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvFarmName = tvFarmName;
    this.tvPlant = tvPlant;
    this.tvVer = tvVer;
    this.viewWeatherFarm = viewWeatherFarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the view when asked and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.view_farm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup.
    missingId: {
      id = R.id.ll_farm;
      LinearLayout llFarm = rootView.findViewById(id);
      if (llFarm == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.loading_progress4;
      ProgressBar loadingProgress4 = rootView.findViewById(id);
      if (loadingProgress4 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_farm_name;
      TextView tvFarmName = rootView.findViewById(id);
      if (tvFarmName == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = rootView.findViewById(id);
      if (tvVer == null) {
        break missingId;
      }

      id = R.id.view_weather_farm;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind.
      View viewWeatherFarm = rootView.findViewById(id);
      if (viewWeatherFarm == null) {
        break missingId;
      }
      // The nested bind is given only the included view. Any exception it throws propagates from
      // here, before this binding is constructed.
      ViewWeatherFarmBinding binding_viewWeatherFarm = ViewWeatherFarmBinding.bind(viewWeatherFarm);

      // The root cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ViewFarmDetailBinding((RelativeLayout) rootView, llFarm, llWeather,
          loadingProgress4, tvAddress, tvArea, tvFarmName, tvPlant, tvVer,
          binding_viewWeatherFarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

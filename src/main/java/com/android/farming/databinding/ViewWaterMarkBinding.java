/*
 * Builds typed references to the views of the view_water_mark layout, whose root is a
 * RelativeLayout. Both inflate overloads create the view tree with a LayoutInflater and pass its
 * root to bind. bind looks up seventeen child views by id and hands them to the private
 * constructor, so every instance comes from bind and has a non-null reference in every field. If
 * any child is absent, bind throws a NullPointerException naming the first missing id and returns
 * no partial binding. The class keeps no other state, and nothing changes after construction.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view binding for {@link RelativeLayout}, providing direct
 * access to contained views.
 */
public final class ViewWaterMarkBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The cast in bind makes it a RelativeLayout, so getRoot can hand
   * it back with that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDate1;

  /**
   * Held as a RelativeLayout, the same type bind looks it up as, even though the other ll fields
   * here are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llDate2;

  @NonNull
  public final LinearLayout llLeftTime;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llWaterItem;

  @NonNull
  public final LinearLayout llWaterView;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvWeak1;

  @NonNull
  public final TextView tvWeak2;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so bind is the only caller, and bind has already rejected every null reference; the
   * fields are final and keep these references for the life of the binding.
   */
  private ViewWaterMarkBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llDate1,
      @NonNull RelativeLayout llDate2, @NonNull LinearLayout llLeftTime,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llWaterItem,
      @NonNull LinearLayout llWaterView, @NonNull LinearLayout llWeather,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvTemperature,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvWeak1,
      @NonNull TextView tvWeak2, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.line = line;
    this.llAddress = llAddress;
    this.llDate1 = llDate1;
    this.llDate2 = llDate2;
    this.llLeftTime = llLeftTime;
    this.llLogo = llLogo;
    this.llWaterItem = llWaterItem;
    this.llWaterView = llWaterView;
    this.llWeather = llWeather;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvWeak1 = tvWeak1;
    this.tvWeak2 = tvWeak2;
    this.tvWeather = tvWeather;
  }

  /**
   * Narrows ViewBinding.getRoot from View to RelativeLayout, so the returned root can be used as a
   * layout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout attributes have no
   * container to be resolved against, and the view is left unattached.
   */
  @NonNull
  public static ViewWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ViewWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, so it returns the layout's own root
    // rather than parent, while parent still supplies the layout parameters. Attaching is done by
    // hand afterward, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must be this layout's root or
   * a view that contains all seventeen ids. After every lookup succeeds, the cast also requires
   * rootView itself to be a RelativeLayout; otherwise a ClassCastException is thrown.
   */
  @NonNull
  public static ViewWaterMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is stored before each lookup, so a break leaves it naming the view that failed.
    // Lookups run in this fixed order, so when several views are missing only the earliest is
    // reported. For example, if ll_logo and tv_date are both absent, the sixth lookup breaks and
    // the message names ll_logo.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_date1;
      LinearLayout llDate1 = rootView.findViewById(id);
      if (llDate1 == null) {
        break missingId;
      }

      id = R.id.ll_date2;
      RelativeLayout llDate2 = rootView.findViewById(id);
      if (llDate2 == null) {
        break missingId;
      }

      id = R.id.ll_left_time;
      LinearLayout llLeftTime = rootView.findViewById(id);
      if (llLeftTime == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_water_item;
      LinearLayout llWaterItem = rootView.findViewById(id);
      if (llWaterItem == null) {
        break missingId;
      }

      id = R.id.ll_water_view;
      LinearLayout llWaterView = rootView.findViewById(id);
      if (llWaterView == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_weak1;
      TextView tvWeak1 = rootView.findViewById(id);
      if (tvWeak1 == null) {
        break missingId;
      }

      id = R.id.tv_weak2;
      TextView tvWeak2 = rootView.findViewById(id);
      if (tvWeak2 == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      return new ViewWaterMarkBinding((RelativeLayout) rootView, line, llAddress, llDate1, llDate2,
          llLeftTime, llLogo, llWaterItem, llWaterView, llWeather, tvAddress, tvDate, tvTemperature,
          tvTime1, tvTime2, tvWeak1, tvWeak2, tvWeather);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

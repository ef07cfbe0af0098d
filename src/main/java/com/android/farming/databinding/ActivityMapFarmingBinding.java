/*
 * Binds the activity_map_farming layout, which holds an ArcGIS MapView together with several
 * LinearLayout containers, text views and an included layout bound through ViewMapFuctionBinding.
 * Both inflate overloads inflate detached, optionally attach to the given parent, and delegate to
 * bind. bind looks up eleven ids in a fixed order, wraps the included view in its own binding, and
 * throws with the resource name of the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ActivityMapFarmingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddFarminglist;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final LinearLayout llShuoming;

  @NonNull
  public final LinearLayout llTask;

  /**
   * MapView comes from the ArcGIS Runtime library; bind only locates it, so nothing here starts or
   * disposes the map.
   */
  @NonNull
  public final MapView mapview;

  /**
   * Declared as ConstraintLayout, so the view with id rl_center_line must be one or a subclass,
   * whatever its prefix.
   */
  @NonNull
  public final ConstraintLayout rlCenterLine;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLeagth;

  @NonNull
  public final LinearLayout viewContain;

  /**
   * Binding for the included view_map_fuction layout, built in bind from that include's root view.
   */
  @NonNull
  public final ViewMapFuctionBinding viewMapFuction;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivityMapFarmingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddFarminglist, @NonNull LinearLayout llMeasure,
      @NonNull LinearLayout llShuoming, @NonNull LinearLayout llTask, @NonNull MapView mapview,
      @NonNull ConstraintLayout rlCenterLine, @NonNull TextView tvArea, @NonNull TextView tvLeagth,
      @NonNull LinearLayout viewContain, @NonNull ViewMapFuctionBinding viewMapFuction,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.llAddFarminglist = llAddFarminglist;
    this.llMeasure = llMeasure;
    this.llShuoming = llShuoming;
    this.llTask = llTask;
    this.mapview = mapview;
    this.rlCenterLine = rlCenterLine;
    this.tvArea = tvArea;
    this.tvLeagth = tvLeagth;
    this.viewContain = viewContain;
    this.viewMapFuction = viewMapFuction;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFarmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; attachment happens below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_farming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFarmingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_add_farminglist;
      LinearLayout llAddFarminglist = rootView.findViewById(id);
      if (llAddFarminglist == null) {
        break missingId;
      }

      id = R.id.ll_measure;
      LinearLayout llMeasure = rootView.findViewById(id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.ll_shuoming;
      LinearLayout llShuoming = rootView.findViewById(id);
      if (llShuoming == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rl_center_line;
      ConstraintLayout rlCenterLine = rootView.findViewById(id);
      if (rlCenterLine == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_leagth;
      TextView tvLeagth = rootView.findViewById(id);
      if (tvLeagth == null) {
        break missingId;
      }

      id = R.id.view_contain;
      LinearLayout viewContain = rootView.findViewById(id);
      if (viewContain == null) {
        break missingId;
      }

      // Checked as a plain View; the null check comes before the nested bind so that a missing
      // include is reported by its own id.
      id = R.id.view_map_fuction;
      View viewMapFuction = rootView.findViewById(id);
      if (viewMapFuction == null) {
        break missingId;
      }
      // Runs between the view_map_fuction and view_title lookups, so anything it throws escapes
      // before view_title is checked.
      ViewMapFuctionBinding binding_viewMapFuction = ViewMapFuctionBinding.bind(viewMapFuction);

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, fills the viewMapFuction slot.
      return new ActivityMapFarmingBinding((RelativeLayout) rootView, llAddFarminglist, llMeasure,
          llShuoming, llTask, mapview, rlCenterLine, tvArea, tvLeagth, viewContain,
          binding_viewMapFuction, viewTitle);
    }
    // For example, a layout lacking tv_leagth passes the first seven lookups and fails on the
    // eighth, so the message carries the resource name of tv_leagth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eleven required views of the activity_add_farming layout, including an ArcGIS Runtime
 * MapView, to typed public fields. Both inflate overloads inflate the layout without attaching it
 * and pass the root to bind. bind looks up each id in a fixed order, throws naming the first one
 * missing, and otherwise fills every field through the private constructor. After that, callers
 * reach the map, the buttons and the containers directly, and show getRoot().
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.RatioRelativeLayout;
import com.esri.arcgisruntime.mapping.view.MapView;

/**
 * Instances come only from bind, so each public field is non-null and refers to a view inside this
 * layout's tree.
 */
public final class ActivityAddFarmingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFarmInfo;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Declared only as View, so callers must cast it to use any subclass methods.
   */
  @NonNull
  public final View mapRangeView;

  /**
   * The binding only holds this map view; it does not start, pause or dispose it.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RelativeLayout tlTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final RatioRelativeLayout viewMap;

  private ActivityAddFarmingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivDelete, @NonNull ImageView ivUpdate, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFarmInfo, @NonNull ProgressBar loadingProgress,
      @NonNull View mapRangeView, @NonNull MapView mapview, @NonNull RelativeLayout tlTitle,
      @NonNull View viewBg, @NonNull RatioRelativeLayout viewMap) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivDelete = ivDelete;
    this.ivUpdate = ivUpdate;
    this.llContent = llContent;
    this.llFarmInfo = llFarmInfo;
    this.loadingProgress = loadingProgress;
    this.mapRangeView = mapRangeView;
    this.mapview = mapview;
    this.tlTitle = tlTitle;
    this.viewBg = viewBg;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFarmingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout root instead of the parent. That
    // root is what bind searches and casts.
    View root = inflater.inflate(R.layout.activity_add_farming, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFarmingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_farm_info;
      LinearLayout llFarmInfo = rootView.findViewById(id);
      if (llFarmInfo == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.map_range_view;
      View mapRangeView = rootView.findViewById(id);
      if (mapRangeView == null) {
        break missingId;
      }

      id = R.id.mapview;
      // findViewById is generic, so its result is assigned as MapView without an explicit cast. A
      // view of another type under this id raises ClassCastException at the assignment rather than
      // a missing-view error.
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.tl_title;
      RelativeLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_map;
      // This view is held only as a RatioRelativeLayout; the binding sets nothing on it.
      RatioRelativeLayout viewMap = rootView.findViewById(id);
      if (viewMap == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root must be a RelativeLayout, or the cast
      // throws.
      return new ActivityAddFarmingBinding((RelativeLayout) rootView, btnSave, ivDelete, ivUpdate,
          llContent, llFarmInfo, loadingProgress, mapRangeView, mapview, tlTitle, viewBg, viewMap);
    }
    // Reached only after a break, so id is the first missing view's id, e.g. R.id.mapview when
    // only the map is absent. It is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

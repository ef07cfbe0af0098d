/*
 * Binds the views of the view_equipment_top layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every one is found. A missing child stops the sequence and raises a NullPointerException naming
 * that id, so a built binding never holds a null field. The root must be a LinearLayout, and it
 * also serves as the llMapView field.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ViewEquipmentTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMapView;

  @NonNull
  public final ImageView ivSwitchMap;

  @NonNull
  public final LinearLayout llLegend;

  /**
   * The same object as the root: bind takes it from the root view itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llMapView;

  @NonNull
  public final RelativeLayout llSwitchMap;

  @NonNull
  public final LinearLayout lllBottom;

  /**
   * The field is typed as the ArcGIS Runtime MapView. If the view found under this id is some
   * other class, the assignment in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RelativeLayout rlFullMap;

  @NonNull
  public final RelativeLayout topMapView;

  @NonNull
  public final TextView tvSwitchMap;

  @NonNull
  public final View viewCenterT;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewEquipmentTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMapView, @NonNull ImageView ivSwitchMap,
      @NonNull LinearLayout llLegend, @NonNull LinearLayout llMapView,
      @NonNull RelativeLayout llSwitchMap, @NonNull LinearLayout lllBottom,
      @NonNull MapView mapview, @NonNull RelativeLayout rlFullMap,
      @NonNull RelativeLayout topMapView, @NonNull TextView tvSwitchMap,
      @NonNull View viewCenterT) {
    this.rootView = rootView;
    this.bottomMapView = bottomMapView;
    this.ivSwitchMap = ivSwitchMap;
    this.llLegend = llLegend;
    this.llMapView = llMapView;
    this.llSwitchMap = llSwitchMap;
    this.lllBottom = lllBottom;
    this.mapview = mapview;
    this.rlFullMap = rlFullMap;
    this.topMapView = topMapView;
    this.tvSwitchMap = tvSwitchMap;
    this.viewCenterT = viewCenterT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container; the caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately by addView. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_equipment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed; only when all lookups succeed is the return reached.
    missingId: {
      id = R.id.bottom_map_view;
      LinearLayout bottomMapView = rootView.findViewById(id);
      if (bottomMapView == null) {
        break missingId;
      }

      id = R.id.iv_switch_map;
      ImageView ivSwitchMap = rootView.findViewById(id);
      if (ivSwitchMap == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = rootView.findViewById(id);
      if (llLegend == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llMapView = (LinearLayout) rootView;

      id = R.id.ll_switch_map;
      RelativeLayout llSwitchMap = rootView.findViewById(id);
      if (llSwitchMap == null) {
        break missingId;
      }

      id = R.id.lll_bottom;
      LinearLayout lllBottom = rootView.findViewById(id);
      if (lllBottom == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rl_full_map;
      RelativeLayout rlFullMap = rootView.findViewById(id);
      if (rlFullMap == null) {
        break missingId;
      }

      id = R.id.top_map_view;
      RelativeLayout topMapView = rootView.findViewById(id);
      if (topMapView == null) {
        break missingId;
      }

      id = R.id.tv_switch_map;
      TextView tvSwitchMap = rootView.findViewById(id);
      if (tvSwitchMap == null) {
        break missingId;
      }

      id = R.id.view_center_t;
      View viewCenterT = rootView.findViewById(id);
      if (viewCenterT == null) {
        break missingId;
      }

      return new ViewEquipmentTopBinding((LinearLayout) rootView, bottomMapView, ivSwitchMap,
          llLegend, llMapView, llSwitchMap, lllBottom, mapview, rlFullMap, topMapView, tvSwitchMap,
          viewCenterT);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of the view_gps_map layout, including an ArcGIS
 * Runtime MapView. inflate builds the tree from that layout and passes its root to bind. bind
 * checks each required ID in turn and either throws for the first missing one or builds the
 * binding through the private constructor. Callers then reach the views through the public final
 * fields and the root through getRoot.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ViewGpsMapBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etLat;

  @NonNull
  public final EditText etLon;

  @NonNull
  public final LinearLayout llLon;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Held by reference only; this class calls no MapView lifecycle methods, so pausing, resuming or
   * disposing the map is left to the owner of the binding.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RelativeLayout rlGetLocation;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Only reached from bind after all ten lookups have succeeded, so no argument here is null.
   */
  private ViewGpsMapBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNavi,
      @NonNull Button btnSearch, @NonNull EditText etLat, @NonNull EditText etLon,
      @NonNull LinearLayout llLon, @NonNull LinearLayout llTop, @NonNull MapView mapview,
      @NonNull RelativeLayout rlGetLocation, @NonNull TextView tvCenter,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.btnNavi = btnNavi;
    this.btnSearch = btnSearch;
    this.etLat = etLat;
    this.etLon = etLon;
    this.llLon = llLon;
    this.llTop = llTop;
    this.mapview = mapview;
    this.rlGetLocation = rlGetLocation;
    this.tvCenter = tvCenter;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGpsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ViewGpsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the view against parent but does not attach it, so root is the layout's
    // own root view, which bind expects.
    View root = inflater.inflate(R.layout.view_gps_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the last ID looked up, and a null result breaks to the code after this block with
    // id still naming the missing view. Example: if tv_center is absent, eight lookups pass, the
    // ninth fails, and the message names tv_center's resource.
    missingId: {
      id = R.id.btn_navi;
      Button btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_lat;
      EditText etLat = rootView.findViewById(id);
      if (etLat == null) {
        break missingId;
      }

      id = R.id.et_lon;
      EditText etLon = rootView.findViewById(id);
      if (etLon == null) {
        break missingId;
      }

      id = R.id.ll_lon;
      LinearLayout llLon = rootView.findViewById(id);
      if (llLon == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rl_get_location;
      RelativeLayout rlGetLocation = rootView.findViewById(id);
      if (rlGetLocation == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all ten
      // children exist.
      return new ViewGpsMapBinding((RelativeLayout) rootView, btnNavi, btnSearch, etLat, etLon,
          llLon, llTop, mapview, rlGetLocation, tvCenter, tvCurrent);
    }
    // Converts the failing numeric ID to its resource name so the exception identifies the view;
    // only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the vehicle track screen through typed fields. inflate reads the activity_vehicle_track
 * layout, and bind resolves each required child by id in declaration order, throwing for the first
 * one that is absent. Besides date and info containers, a progress bar and six value text views,
 * the tree holds an ArcGIS MapView and a title sub-tree that bind wraps in its own
 * PublicTitleBinding. The private constructor stores them all in final fields, so a binding keeps
 * pointing at the same views for its whole lifetime.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ActivityVehicleTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * An ArcGIS runtime MapView. The binding only holds the reference and does nothing with the
   * map's lifecycle.
   */
  @NonNull
  public final MapView mapview;

  /**
   * Typed EditText although named tv, so the view with tv_date in the layout must be an EditText
   * or bind throws a ClassCastException.
   */
  @NonNull
  public final EditText tvDate;

  /**
   * tvValue1 through tvValue6 are filled from tv_value1 to tv_value6 in numeric order, so a gap
   * reports the lowest missing number.
   */
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final LinearLayout viewInfo;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityVehicleTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDate, @NonNull ProgressBar loadingProgress, @NonNull MapView mapview,
      @NonNull EditText tvDate, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5,
      @NonNull TextView tvValue6, @NonNull LinearLayout viewInfo,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.loadingProgress = loadingProgress;
    this.mapview = mapview;
    this.tvDate = tvDate;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.viewInfo = viewInfo;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false. The
    // result is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; it is added to parent only after inflating. So
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_vehicle_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleTrackBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The generic findViewById casts to MapView, so a view of another class with this id throws
      // a ClassCastException instead of taking the missing-view path.
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      EditText tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = rootView.findViewById(id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = rootView.findViewById(id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.view_info;
      LinearLayout viewInfo = rootView.findViewById(id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Reached only once view_title exists, so PublicTitleBinding.bind is never called with null
      // here.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      return new ActivityVehicleTrackBinding((RelativeLayout) rootView, llDate, loadingProgress,
          mapview, tvDate, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, viewInfo,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

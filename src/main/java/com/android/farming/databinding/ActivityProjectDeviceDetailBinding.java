/*
 * Holds references to the views of the activity_project_device_detail layout. These include plain
 * widgets, a LineChart from the MPAndroidChart library, and two included sub-layouts wrapped in
 * their own binding classes. An inflate overload builds the tree, then bind looks up nineteen IDs
 * in order, turning the two included roots into nested bindings as it goes. If any lookup returns
 * null, construction stops and bind throws, naming that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityProjectDeviceDetailBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, which callers reach only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSrepair;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LineChart lineChart;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup; widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View lineWeixiuyuan;

  @NonNull
  public final LinearLayout llDeviceContent;

  @NonNull
  public final LinearLayout llInsectCatching;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSpecification;

  @NonNull
  public final LinearLayout llTitleDe;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerViewWormSelect;

  @NonNull
  public final RelativeLayout rlEquipment;

  @NonNull
  public final ConstraintLayout viewBar;

  /**
   * Stores a nested binding instead of the raw view, so the included layout's children are reached
   * through that object's own fields.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  @NonNull
  public final LinearLayout viewWeather;

  @NonNull
  public final LinearLayout viewWorm;

  /**
   * Like viewNodata, this is a nested binding built over the view found at R.id.viewsearch.
   */
  @NonNull
  public final ViewNyfeiqwSearchBinding viewsearch;

  private ActivityProjectDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSrepair, @NonNull ImageView image, @NonNull LineChart lineChart,
      @NonNull View lineWeixiuyuan, @NonNull LinearLayout llDeviceContent,
      @NonNull LinearLayout llInsectCatching, @NonNull LinearLayout llList,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llSpecification,
      @NonNull LinearLayout llTitleDe, @NonNull LinearLayout llWeather,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerViewWormSelect,
      @NonNull RelativeLayout rlEquipment, @NonNull ConstraintLayout viewBar,
      @NonNull ViewNodataBinding viewNodata, @NonNull LinearLayout viewWeather,
      @NonNull LinearLayout viewWorm, @NonNull ViewNyfeiqwSearchBinding viewsearch) {
    this.rootView = rootView;
    this.btnSrepair = btnSrepair;
    this.image = image;
    this.lineChart = lineChart;
    this.lineWeixiuyuan = lineWeixiuyuan;
    this.llDeviceContent = llDeviceContent;
    this.llInsectCatching = llInsectCatching;
    this.llList = llList;
    this.llPhoto = llPhoto;
    this.llSpecification = llSpecification;
    this.llTitleDe = llTitleDe;
    this.llWeather = llWeather;
    this.loadingProgress = loadingProgress;
    this.recyclerViewWormSelect = recyclerViewWormSelect;
    this.rlEquipment = rlEquipment;
    this.viewBar = viewBar;
    this.viewNodata = viewNodata;
    this.viewWeather = viewWeather;
    this.viewWorm = viewWorm;
    this.viewsearch = viewsearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; with attachToRoot true the call
    // would return the parent instead, and the LinearLayout cast in bind could fail.
    View root = inflater.inflate(R.layout.activity_project_device_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDeviceDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; the labeled block below exits to the error path with id still
    // set to the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.btn_srepair;
      Button btnSrepair = rootView.findViewById(id);
      if (btnSrepair == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_weixiuyuan;
      View lineWeixiuyuan = rootView.findViewById(id);
      if (lineWeixiuyuan == null) {
        break missingId;
      }

      id = R.id.ll_device_content;
      LinearLayout llDeviceContent = rootView.findViewById(id);
      if (llDeviceContent == null) {
        break missingId;
      }

      id = R.id.ll_insect_catching;
      LinearLayout llInsectCatching = rootView.findViewById(id);
      if (llInsectCatching == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_specification;
      LinearLayout llSpecification = rootView.findViewById(id);
      if (llSpecification == null) {
        break missingId;
      }

      id = R.id.ll_title_de;
      LinearLayout llTitleDe = rootView.findViewById(id);
      if (llTitleDe == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_worm_select;
      RecyclerView recyclerViewWormSelect = rootView.findViewById(id);
      if (recyclerViewWormSelect == null) {
        break missingId;
      }

      id = R.id.rl_equipment;
      RelativeLayout rlEquipment = rootView.findViewById(id);
      if (rlEquipment == null) {
        break missingId;
      }

      id = R.id.view_bar;
      ConstraintLayout viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      // Found as a plain View because it is the root of an included layout; it is checked for null
      // before being handed on.
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // The included root is wrapped in ViewNodataBinding before the later lookups run, and the
      // constructor receives this nested binding rather than the raw view.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      id = R.id.view_weather;
      LinearLayout viewWeather = rootView.findViewById(id);
      if (viewWeather == null) {
        break missingId;
      }

      id = R.id.view_worm;
      LinearLayout viewWorm = rootView.findViewById(id);
      if (viewWorm == null) {
        break missingId;
      }

      id = R.id.viewsearch;
      View viewsearch = rootView.findViewById(id);
      if (viewsearch == null) {
        break missingId;
      }
      // Same pattern as view_nodata, using ViewNyfeiqwSearchBinding for the view at
      // R.id.viewsearch.
      ViewNyfeiqwSearchBinding binding_viewsearch = ViewNyfeiqwSearchBinding.bind(viewsearch);

      // Reached only after all nineteen lookups succeed; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityProjectDeviceDetailBinding((LinearLayout) rootView, btnSrepair, image,
          lineChart, lineWeixiuyuan, llDeviceContent, llInsectCatching, llList, llPhoto,
          llSpecification, llTitleDe, llWeather, loadingProgress, recyclerViewWormSelect,
          rlEquipment, viewBar, binding_viewNodata, viewWeather, viewWorm, binding_viewsearch);
    }
    // Converts the recorded ID into its resource name so the exception identifies the view; for
    // example, a failed ll_weather lookup gives a name ending in id/ll_weather.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_farming_detail layout to 22 public fields. inflate builds the tree, and bind
 * looks up each id in the order the fields are declared, stopping at the first null and throwing
 * with its resource name. The views mix platform widgets, an ArcGIS MapView and custom widgets
 * from com.android.farming.widget. Each lookup is typed by its field, so an element whose class
 * differs from the field throws ClassCastException rather than the missing-view error. The root is
 * cast to RelativeLayout last, when the instance is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;
import com.android.farming.widget.RatioRelativeLayout;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ActivityFarmingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout llFarmInfo;

  @NonNull
  public final RelativeLayout llTabpager;

  /**
   * mapView (RatioRelativeLayout, id map_view) and mapview (MapView, id mapview) are two different
   * views of different types, although their field names differ only in letter case.
   */
  @NonNull
  public final RatioRelativeLayout mapView;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  /**
   * Distinct from recyclerViewTitle and found under recycler_view_title2; bind requires both.
   */
  @NonNull
  public final RecyclerView recyclerViewTitle2;

  @NonNull
  public final RelativeLayout rlTitleTop;

  /**
   * Typed as the project's MyScrollView, so the layout must declare that class under the
   * scrollView id, which is camel case unlike the snake_case ids around it.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvMapArea;

  @NonNull
  public final TextView tvMapCrop;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final ConstraintLayout viewDiseaseWarn;

  @NonNull
  public final ConstraintLayout viewFarmBenefit;

  @NonNull
  public final ConstraintLayout viewFarmCure;

  @NonNull
  public final ConstraintLayout viewFarmDetail;

  @NonNull
  public final RelativeLayout viewFarmInfo;

  @NonNull
  public final ConstraintLayout viewFarmPlantprogramme;

  @NonNull
  public final ConstraintLayout viewFarmWork;

  /**
   * Typed as plain View, so any widget class under view_line satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewList;

  /**
   * Several parameters share a type, such as the ConstraintLayout sections and the three map
   * TextViews, so swapping two at the call in bind still compiles and binds the wrong view; keep
   * the argument order identical to this list.
   */
  private ActivityFarmingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpdate, @NonNull LinearLayout llFarmInfo,
      @NonNull RelativeLayout llTabpager, @NonNull RatioRelativeLayout mapView,
      @NonNull MapView mapview, @NonNull RecyclerView recyclerViewTitle,
      @NonNull RecyclerView recyclerViewTitle2, @NonNull RelativeLayout rlTitleTop,
      @NonNull MyScrollView scrollView, @NonNull RelativeLayout title, @NonNull TextView tvMapArea,
      @NonNull TextView tvMapCrop, @NonNull TextView tvMapName,
      @NonNull ConstraintLayout viewDiseaseWarn, @NonNull ConstraintLayout viewFarmBenefit,
      @NonNull ConstraintLayout viewFarmCure, @NonNull ConstraintLayout viewFarmDetail,
      @NonNull RelativeLayout viewFarmInfo, @NonNull ConstraintLayout viewFarmPlantprogramme,
      @NonNull ConstraintLayout viewFarmWork, @NonNull View viewLine,
      @NonNull RelativeLayout viewList) {
    this.rootView = rootView;
    this.ivUpdate = ivUpdate;
    this.llFarmInfo = llFarmInfo;
    this.llTabpager = llTabpager;
    this.mapView = mapView;
    this.mapview = mapview;
    this.recyclerViewTitle = recyclerViewTitle;
    this.recyclerViewTitle2 = recyclerViewTitle2;
    this.rlTitleTop = rlTitleTop;
    this.scrollView = scrollView;
    this.title = title;
    this.tvMapArea = tvMapArea;
    this.tvMapCrop = tvMapCrop;
    this.tvMapName = tvMapName;
    this.viewDiseaseWarn = viewDiseaseWarn;
    this.viewFarmBenefit = viewFarmBenefit;
    this.viewFarmCure = viewFarmCure;
    this.viewFarmDetail = viewFarmDetail;
    this.viewFarmInfo = viewFarmInfo;
    this.viewFarmPlantprogramme = viewFarmPlantprogramme;
    this.viewFarmWork = viewFarmWork;
    this.viewLine = viewLine;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below only when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_farming_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmingDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Adding a view means a new lookup block here, a new field and a matching constructor
    // parameter. The check order only decides which id is reported when several are missing: with
    // both iv_update and view_list absent, the error names iv_update.
    missingId: {
      id = R.id.iv_update;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ll_farm_info;
      LinearLayout llFarmInfo = rootView.findViewById(id);
      if (llFarmInfo == null) {
        break missingId;
      }

      id = R.id.ll_tabpager;
      RelativeLayout llTabpager = rootView.findViewById(id);
      if (llTabpager == null) {
        break missingId;
      }

      id = R.id.map_view;
      RatioRelativeLayout mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The cast to MapView is by class, so the layout element must be that class or a subclass of
      // it.
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      RecyclerView recyclerViewTitle = rootView.findViewById(id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_title2;
      RecyclerView recyclerViewTitle2 = rootView.findViewById(id);
      if (recyclerViewTitle2 == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      RelativeLayout rlTitleTop = rootView.findViewById(id);
      if (rlTitleTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_map_area;
      TextView tvMapArea = rootView.findViewById(id);
      if (tvMapArea == null) {
        break missingId;
      }

      id = R.id.tv_map_crop;
      TextView tvMapCrop = rootView.findViewById(id);
      if (tvMapCrop == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = rootView.findViewById(id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.view_disease_warn;
      // view_farm_info is looked up as RelativeLayout while the other section views are
      // ConstraintLayouts; changing an element's class in the layout means changing its field,
      // parameter and lookup type together.
      ConstraintLayout viewDiseaseWarn = rootView.findViewById(id);
      if (viewDiseaseWarn == null) {
        break missingId;
      }

      id = R.id.view_farm_benefit;
      ConstraintLayout viewFarmBenefit = rootView.findViewById(id);
      if (viewFarmBenefit == null) {
        break missingId;
      }

      id = R.id.view_farm_cure;
      ConstraintLayout viewFarmCure = rootView.findViewById(id);
      if (viewFarmCure == null) {
        break missingId;
      }

      id = R.id.view_farm_detail;
      ConstraintLayout viewFarmDetail = rootView.findViewById(id);
      if (viewFarmDetail == null) {
        break missingId;
      }

      id = R.id.view_farm_info;
      RelativeLayout viewFarmInfo = rootView.findViewById(id);
      if (viewFarmInfo == null) {
        break missingId;
      }

      id = R.id.view_farm_plantprogramme;
      ConstraintLayout viewFarmPlantprogramme = rootView.findViewById(id);
      if (viewFarmPlantprogramme == null) {
        break missingId;
      }

      id = R.id.view_farm_work;
      ConstraintLayout viewFarmWork = rootView.findViewById(id);
      if (viewFarmWork == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_list;
      RelativeLayout viewList = rootView.findViewById(id);
      if (viewList == null) {
        break missingId;
      }

      // All 22 lookups have succeeded by this point, so every argument is non-null, matching the
      // @NonNull annotations.
      return new ActivityFarmingDetailBinding((RelativeLayout) rootView, ivUpdate, llFarmInfo,
          llTabpager, mapView, mapview, recyclerViewTitle, recyclerViewTitle2, rlTitleTop,
          scrollView, title, tvMapArea, tvMapCrop, tvMapName, viewDiseaseWarn, viewFarmBenefit,
          viewFarmCure, viewFarmDetail, viewFarmInfo, viewFarmPlantprogramme, viewFarmWork, viewLine,
          viewList);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

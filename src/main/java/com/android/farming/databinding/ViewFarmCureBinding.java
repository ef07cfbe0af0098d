/*
 * Gives typed access to the view_farm_cure layout. Its RelativeLayout root holds many containers
 * and text views, four RecyclerViews, a ProgressBar and a PieChart from the MPAndroidChart
 * library. Either inflate overload builds the tree and passes the root to bind, which looks up
 * thirty children by id one after another and stops at the first one that is absent. That stop
 * throws a NullPointerException naming the missing id. Otherwise all thirty references go to the
 * private constructor, so a built binding never holds a null field. The binding holds no state
 * beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ViewFarmCureBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same object, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout, while every ll-prefixed field is a LinearLayout. If the layout declares
   * another class for this id, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout chartView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChartView;

  @NonNull
  public final LinearLayout llContentCure;

  @NonNull
  public final LinearLayout llDefend;

  @NonNull
  public final LinearLayout llDisType;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoCure;

  @NonNull
  public final LinearLayout llPer;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final LinearLayout llTabView;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ProgressBar loadingProgress1;

  /**
   * Chart view from the MPAndroidChart library. This class only finds it and sets no data or
   * styling.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * None of the four RecyclerViews gets an adapter or layout manager in this class; that is left
   * to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewBaike;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final RecyclerView recyclerViewPhotoTuijian;

  @NonNull
  public final RecyclerView recyclerViewTuijian;

  @NonNull
  public final TextView textbaike;

  @NonNull
  public final TextView textjianyi;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStandardTite;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvYongyao;

  /**
   * Typed LinearLayout, as is view2; the field type follows the layout, not the name.
   */
  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  /**
   * Arguments are positional and most share a type, so bind must pass them in exactly this order.
   * Swapping two TextViews would still compile and wire the wrong fields.
   */
  private ViewFarmCureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartView, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llChartView, @NonNull LinearLayout llContentCure,
      @NonNull LinearLayout llDefend, @NonNull LinearLayout llDisType,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNoCure,
      @NonNull LinearLayout llPer, @NonNull LinearLayout llStandard,
      @NonNull LinearLayout llTabView, @NonNull LinearLayout llUser,
      @NonNull ProgressBar loadingProgress1, @NonNull PieChart pieChart,
      @NonNull RecyclerView recyclerViewBaike, @NonNull RecyclerView recyclerViewPhoto,
      @NonNull RecyclerView recyclerViewPhotoTuijian, @NonNull RecyclerView recyclerViewTuijian,
      @NonNull TextView textbaike, @NonNull TextView textjianyi, @NonNull TextView tvMessage,
      @NonNull TextView tvNodata, @NonNull TextView tvStandard, @NonNull TextView tvStandardTite,
      @NonNull TextView tvTitleInfo, @NonNull TextView tvUser, @NonNull TextView tvWeight,
      @NonNull TextView tvYongyao, @NonNull LinearLayout view1, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.llCall = llCall;
    this.llChartView = llChartView;
    this.llContentCure = llContentCure;
    this.llDefend = llDefend;
    this.llDisType = llDisType;
    this.llLoading = llLoading;
    this.llNoCure = llNoCure;
    this.llPer = llPer;
    this.llStandard = llStandard;
    this.llTabView = llTabView;
    this.llUser = llUser;
    this.loadingProgress1 = loadingProgress1;
    this.pieChart = pieChart;
    this.recyclerViewBaike = recyclerViewBaike;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.recyclerViewPhotoTuijian = recyclerViewPhotoTuijian;
    this.recyclerViewTuijian = recyclerViewTuijian;
    this.textbaike = textbaike;
    this.textjianyi = textjianyi;
    this.tvMessage = tvMessage;
    this.tvNodata = tvNodata;
    this.tvStandard = tvStandard;
    this.tvStandardTite = tvStandardTite;
    this.tvTitleInfo = tvTitleInfo;
    this.tvUser = tvUser;
    this.tvWeight = tvWeight;
    this.tvYongyao = tvYongyao;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmCureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied; the caller attaches the view
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below. It needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_farm_cure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed bind leaves the view already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ViewFarmCureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id still set to its own resource id. Example: if tv_user
    // is absent, every lookup through tv_title_info passes, id becomes R.id.tv_user, the break
    // fires, and the message names tv_user.
    missingId: {
      id = R.id.chart_view;
      RelativeLayout chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_chart_view;
      LinearLayout llChartView = rootView.findViewById(id);
      if (llChartView == null) {
        break missingId;
      }

      id = R.id.ll_content_cure;
      LinearLayout llContentCure = rootView.findViewById(id);
      if (llContentCure == null) {
        break missingId;
      }

      id = R.id.ll_defend;
      LinearLayout llDefend = rootView.findViewById(id);
      if (llDefend == null) {
        break missingId;
      }

      id = R.id.ll_dis_type;
      LinearLayout llDisType = rootView.findViewById(id);
      if (llDisType == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_cure;
      LinearLayout llNoCure = rootView.findViewById(id);
      if (llNoCure == null) {
        break missingId;
      }

      id = R.id.ll_per;
      LinearLayout llPer = rootView.findViewById(id);
      if (llPer == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.ll_tab_view;
      LinearLayout llTabView = rootView.findViewById(id);
      if (llTabView == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.loading_progress1;
      ProgressBar loadingProgress1 = rootView.findViewById(id);
      if (loadingProgress1 == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // The assignment casts to PieChart. If this id belongs to another view class, bind throws a
      // ClassCastException instead of the NullPointerException below.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recycler_view_baike;
      // findViewById searches the root and its descendants. If an id appears more than once in the
      // tree, the lookup returns whichever match the search reaches first.
      RecyclerView recyclerViewBaike = rootView.findViewById(id);
      if (recyclerViewBaike == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo;
      RecyclerView recyclerViewPhoto = rootView.findViewById(id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo_tuijian;
      RecyclerView recyclerViewPhotoTuijian = rootView.findViewById(id);
      if (recyclerViewPhotoTuijian == null) {
        break missingId;
      }

      id = R.id.recycler_view_tuijian;
      RecyclerView recyclerViewTuijian = rootView.findViewById(id);
      if (recyclerViewTuijian == null) {
        break missingId;
      }

      id = R.id.textbaike;
      TextView textbaike = rootView.findViewById(id);
      if (textbaike == null) {
        break missingId;
      }

      id = R.id.textjianyi;
      TextView textjianyi = rootView.findViewById(id);
      if (textjianyi == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard_tite;
      TextView tvStandardTite = rootView.findViewById(id);
      if (tvStandardTite == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = rootView.findViewById(id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_yongyao;
      TextView tvYongyao = rootView.findViewById(id);
      if (tvYongyao == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ViewFarmCureBinding((RelativeLayout) rootView, chartView, llCall, llChartView,
          llContentCure, llDefend, llDisType, llLoading, llNoCure, llPer, llStandard, llTabView,
          llUser, loadingProgress1, pieChart, recyclerViewBaike, recyclerViewPhoto,
          recyclerViewPhotoTuijian, recyclerViewTuijian, textbaike, textjianyi, tvMessage, tvNodata,
          tvStandard, tvStandardTite, tvTitleInfo, tvUser, tvWeight, tvYongyao, view1, view2);
    }
    // getResourceName converts the integer id into its full resource name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

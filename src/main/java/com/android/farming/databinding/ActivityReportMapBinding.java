/*
 * Looks up the twenty-two views of the activity_report_map layout by id, among them an ArcGIS
 * MapView, a RecyclerView and several LinearLayouts, and holds them as typed final references
 * under a RelativeLayout root. Callers get an instance from either inflate method, which inflates
 * and then calls bind, or by handing bind an existing root. bind resolves the ids in a fixed order
 * and builds the object only when every view exists. Otherwise it throws NullPointerException
 * naming the first missing id. The fields are final, so the binding reflects the view tree at bind
 * time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ActivityReportMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout, so the view under btn_import must be a LinearLayout or subclass; the
   * same applies to btnMearure and btnRemark.
   */
  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final LinearLayout btnMearure;

  @NonNull
  public final LinearLayout btnRemark;

  @NonNull
  public final ImageView imAttention;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBtnMap;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llExitRemark;

  @NonNull
  public final LinearLayout llLayerView;

  @NonNull
  public final LinearLayout llPrevious;

  /**
   * Only stored here; the binding calls nothing on the map view, so any setup or lifecycle
   * handling is left to the code that owns this binding.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recyclerViewLayer;

  /**
   * Typed LinearLayout, as are rlFullMap and rlRule, while rlGetLocation is a RelativeLayout; bind
   * casts each to the type shown, so changing a container type in the layout needs a matching
   * change here.
   */
  @NonNull
  public final LinearLayout rlExplain;

  @NonNull
  public final LinearLayout rlFullMap;

  @NonNull
  public final RelativeLayout rlGetLocation;

  @NonNull
  public final LinearLayout rlRule;

  @NonNull
  public final TextView tvSave;

  /**
   * Held as a plain RelativeLayout with no nested binding, so its children must be looked up from
   * this view directly.
   */
  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private; bind calls it only after all twenty-two lookups have passed, so no field is ever
   * null.
   */
  private ActivityReportMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnImport, @NonNull LinearLayout btnMearure,
      @NonNull LinearLayout btnRemark, @NonNull ImageView imAttention, @NonNull ImageView ivShowMore,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBtnMap, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llComplete, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llExitRemark, @NonNull LinearLayout llLayerView,
      @NonNull LinearLayout llPrevious, @NonNull MapView mapview,
      @NonNull RecyclerView recyclerViewLayer, @NonNull LinearLayout rlExplain,
      @NonNull LinearLayout rlFullMap, @NonNull RelativeLayout rlGetLocation,
      @NonNull LinearLayout rlRule, @NonNull TextView tvSave, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnMearure = btnMearure;
    this.btnRemark = btnRemark;
    this.imAttention = imAttention;
    this.ivShowMore = ivShowMore;
    this.llAction = llAction;
    this.llBottom = llBottom;
    this.llBtnMap = llBtnMap;
    this.llClear = llClear;
    this.llComplete = llComplete;
    this.llExit = llExit;
    this.llExitRemark = llExitRemark;
    this.llLayerView = llLayerView;
    this.llPrevious = llPrevious;
    this.mapview = mapview;
    this.recyclerViewLayer = recyclerViewLayer;
    this.rlExplain = rlExplain;
    this.rlFullMap = rlFullMap;
    this.rlGetLocation = rlGetLocation;
    this.rlRule = rlRule;
    this.tvSave = tvSave;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by hand below so bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_report_map, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup break straight to the error path, skipping the
    // constructor; views already found are discarded.
    missingId: {
      // id is set before each lookup. If, say, ll_clear is absent, the eight lookups before it
      // succeed, id remains R.id.ll_clear, and later ids such as mapview are never searched.
      id = R.id.btn_import;
      LinearLayout btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_mearure;
      LinearLayout btnMearure = rootView.findViewById(id);
      if (btnMearure == null) {
        break missingId;
      }

      id = R.id.btn_remark;
      LinearLayout btnRemark = rootView.findViewById(id);
      if (btnRemark == null) {
        break missingId;
      }

      id = R.id.im_attention;
      ImageView imAttention = rootView.findViewById(id);
      if (imAttention == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = rootView.findViewById(id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_btn_map;
      LinearLayout llBtnMap = rootView.findViewById(id);
      if (llBtnMap == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = rootView.findViewById(id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_exit_remark;
      LinearLayout llExitRemark = rootView.findViewById(id);
      if (llExitRemark == null) {
        break missingId;
      }

      id = R.id.ll_layer_view;
      LinearLayout llLayerView = rootView.findViewById(id);
      if (llLayerView == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = rootView.findViewById(id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The assignment casts the found view to the ArcGIS MapView type; a different view class
      // under this id throws ClassCastException instead of taking the missing path.
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler_view_layer;
      RecyclerView recyclerViewLayer = rootView.findViewById(id);
      if (recyclerViewLayer == null) {
        break missingId;
      }

      id = R.id.rl_explain;
      LinearLayout rlExplain = rootView.findViewById(id);
      if (rlExplain == null) {
        break missingId;
      }

      id = R.id.rl_full_map;
      LinearLayout rlFullMap = rootView.findViewById(id);
      if (rlFullMap == null) {
        break missingId;
      }

      id = R.id.rl_get_location;
      RelativeLayout rlGetLocation = rootView.findViewById(id);
      if (rlGetLocation == null) {
        break missingId;
      }

      id = R.id.rl_rule;
      LinearLayout rlRule = rootView.findViewById(id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast of rootView fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityReportMapBinding((RelativeLayout) rootView, btnImport, btnMearure,
          btnRemark, imAttention, ivShowMore, llAction, llBottom, llBtnMap, llClear, llComplete,
          llExit, llExitRemark, llLayerView, llPrevious, mapview, recyclerViewLayer, rlExplain,
          rlFullMap, rlGetLocation, rlRule, tvSave, viewTitle);
    }
    // Resolves the failing id to its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

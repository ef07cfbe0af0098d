/*
 * Binds the eleven required views of the activity_add_farming_test layout to typed public fields.
 * Among them are a map view inside a CardView and a ConstraintLayout. Either inflate overload
 * passes the detached root to bind. bind resolves each id in order, throws naming the first id it
 * cannot find, and otherwise hands all eleven views to the private constructor. The fields are
 * final, so a binding always refers to the same views, and getRoot() is what gets displayed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

/**
 * Only bind can construct this class, so no field is null once an instance exists.
 */
public final class ActivityAddFarmingTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Held as androidx CardView; the binding only stores it and sets no properties.
   */
  @NonNull
  public final CardView cardView;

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
   * Typed as plain View, so any subclass behaviour needs a cast by the caller.
   */
  @NonNull
  public final View mapRangeView;

  @NonNull
  public final MapView mapview;

  /**
   * Held as a ConstraintLayout, so the layout's view_map must be that type or the assignment in
   * bind fails.
   */
  @NonNull
  public final ConstraintLayout viewMap;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivityAddFarmingTestBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cardView, @NonNull ImageView ivDelete, @NonNull ImageView ivUpdate,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFarmInfo,
      @NonNull ProgressBar loadingProgress, @NonNull View mapRangeView, @NonNull MapView mapview,
      @NonNull ConstraintLayout viewMap, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.ivDelete = ivDelete;
    this.ivUpdate = ivUpdate;
    this.llContent = llContent;
    this.llFarmInfo = llFarmInfo;
    this.loadingProgress = loadingProgress;
    this.mapRangeView = mapRangeView;
    this.mapview = mapview;
    this.viewMap = viewMap;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFarmingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFarmingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so the value passed to bind is the layout's own top
    // view. If the inflater attached it, the call would return the parent instead.
    View root = inflater.inflate(R.layout.activity_add_farming_test, parent, false);
    if (attachToParent) {
      // Manual attach step; a true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFarmingTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the id. A null result sends control past the block.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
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
      // The generic findViewById assigns the result as MapView directly. A view of another type
      // with this id throws ClassCastException instead of being reported as missing.
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.view_map;
      ConstraintLayout viewMap = rootView.findViewById(id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to RelativeLayout, so
      // another top-level type throws here.
      return new ActivityAddFarmingTestBinding((RelativeLayout) rootView, btnSave, cardView,
          ivDelete, ivUpdate, llContent, llFarmInfo, loadingProgress, mapRangeView, mapview,
          viewMap, viewTitle);
    }
    // id still holds the id whose lookup failed, e.g. R.id.card_view when that view is absent.
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_forecast layout, a ConstraintLayout root holding a LinearLayout and two TextViews
 * for area and plant area. Either inflate overload builds the tree and passes its root to bind.
 * bind finds the three children by id and returns the binding, or throws naming the first child
 * missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a LinearLayout container; bind does not add or inspect any of its children.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPlantArea;

  private ItemForecastBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvArea, @NonNull TextView tvPlantArea) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvArea = tvArea;
    this.tvPlantArea = tvPlantArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ConstraintLayout root, not parent.
    View root = inflater.inflate(R.layout.item_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_item;
      // Cast to LinearLayout on assignment, so a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_plant_area;
      TextView tvPlantArea = rootView.findViewById(id);
      if (tvPlantArea == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ItemForecastBinding((ConstraintLayout) rootView, llItem, tvArea, tvPlantArea);
    }
    // Example: with ll_item present but tv_area absent, id is R.id.tv_area when the loop of checks
    // stops, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_overall_statis_detail layout, whose root is a LinearLayout, to typed references
 * for its bottom LinearLayout and five TextViews. Both inflate overloads lead into bind. bind
 * resolves every child by ID in a fixed order and only then calls the private constructor, so a
 * binding can only exist with all six children found. A layout lacking one of these IDs fails at
 * bind time with a NullPointerException naming the first absent ID, rather than later when the
 * view is used.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemOverallStatisDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCheckArea;

  @NonNull
  public final TextView tvDisCount;

  @NonNull
  public final TextView tvPlantArea;

  @NonNull
  public final TextView tvTab;

  private ItemOverallStatisDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvAllCount, @NonNull TextView tvCheckArea,
      @NonNull TextView tvDisCount, @NonNull TextView tvPlantArea, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvAllCount = tvAllCount;
    this.tvCheckArea = tvCheckArea;
    this.tvDisCount = tvDisCount;
    this.tvPlantArea = tvPlantArea;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverallStatisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // XML size attributes are not applied until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverallStatisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters; attaching is done by hand below. When attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_overall_statis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverallStatisDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_check_area;
      TextView tvCheckArea = rootView.findViewById(id);
      if (tvCheckArea == null) {
        break missingId;
      }

      id = R.id.tv_dis_count;
      TextView tvDisCount = rootView.findViewById(id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tv_plant_area;
      TextView tvPlantArea = rootView.findViewById(id);
      if (tvPlantArea == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // This cast succeeds only when the layout root is a LinearLayout; any other root type throws
      // ClassCastException, and only after all six lookups have passed.
      return new ItemOverallStatisDetailBinding((LinearLayout) rootView, llBottom, tvAllCount,
          tvCheckArea, tvDisCount, tvPlantArea, tvTab);
    }
    // id still holds the lookup that returned null. For example, if the first three views exist
    // but tv_dis_count does not, the message ends in id/tv_dis_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

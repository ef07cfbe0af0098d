/*
 * Wraps the item_equipment_statistics_child layout in a holder of six typed child references plus
 * its LinearLayout root. inflate builds the view tree and defers to bind. bind looks up the
 * children in a set order, and the first ID that finds nothing ends the binding with an exception.
 * After construction every field is final, so one instance stays tied to one view tree for its
 * whole life.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemEquipmentStatisticsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llToMap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewLine;

  private ItemEquipmentStatisticsChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoto, @NonNull LinearLayout llItem, @NonNull LinearLayout llToMap,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.llItem = llItem;
    this.llToMap = llToMap;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentStatisticsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and uses no
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentStatisticsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself; manual attachment below then
    // places that same root in the parent.
    View root = inflater.inflate(R.layout.item_equipment_statistics_child, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentStatisticsChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup leaves id set to the ID just tried. If ll_to_map and tv_num are both
    // absent, ll_to_map is checked first, so it alone is reported.
    missingId: {
      id = R.id.iv_goto;
      ImageView ivGoto = rootView.findViewById(id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_to_map;
      LinearLayout llToMap = rootView.findViewById(id);
      if (llToMap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout ends in ClassCastException here rather than in the
      // missing-view exception.
      return new ItemEquipmentStatisticsChildBinding((LinearLayout) rootView, ivGoto, llItem,
          llToMap, tvName, tvNum, viewLine);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

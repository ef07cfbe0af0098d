/*
 * Binds the item_mission_record layout, whose LinearLayout root contains seven TextViews. inflate
 * builds the tree from the layout resource, and bind fetches each TextView by id in field order.
 * The binding is built only when all seven exist. It holds no data beyond the view references and
 * does no formatting.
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

public final class ItemMissionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is public and final: the reference cannot be swapped, but the view's text
   * and visibility can be changed through it.
   */
  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNosubCount;

  @NonNull
  public final TextView tvSubCount;

  @NonNull
  public final TextView tvTabname;

  @NonNull
  public final TextView tvType;

  private ItemMissionRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllCount,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvNosubCount,
      @NonNull TextView tvSubCount, @NonNull TextView tvTabname, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAllCount = tvAllCount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvNosubCount = tvNosubCount;
    this.tvSubCount = tvSubCount;
    this.tvTabname = tvTabname;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so that layout_ attributes on the root resolve against it. Adding
    // waits for the explicit addView below, so the item root, not parent, is returned.
    View root = inflater.inflate(R.layout.item_mission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null: with tv_sub_count absent, the four earlier lookups succeed,
    // tv_tabname and tv_type are never searched, and the exception names tv_sub_count.
    missingId: {
      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_nosub_count;
      TextView tvNosubCount = rootView.findViewById(id);
      if (tvNosubCount == null) {
        break missingId;
      }

      id = R.id.tv_sub_count;
      TextView tvSubCount = rootView.findViewById(id);
      if (tvSubCount == null) {
        break missingId;
      }

      id = R.id.tv_tabname;
      TextView tvTabname = rootView.findViewById(id);
      if (tvTabname == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; all seven are TextViews, so a
      // swap would still compile and bind the wrong views.
      return new ItemMissionRecordBinding((LinearLayout) rootView, tvAllCount, tvDate,
          tvDescription, tvNosubCount, tvSubCount, tvTabname, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

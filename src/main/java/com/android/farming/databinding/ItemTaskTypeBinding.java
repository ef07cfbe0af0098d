/*
 * Gives typed, final references to the views of the item_task_type layout: two image views, three
 * linear layouts, a nested RelativeLayout and four text views under a RelativeLayout root. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches
 * and then calls bind. bind resolves the ten children in a fixed order and returns only when all
 * are present; otherwise it throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemTaskTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIng;

  @NonNull
  public final ImageView ivPlant;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final LinearLayout llMission;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvIngNum;

  @NonNull
  public final TextView tvMissionNum;

  @NonNull
  public final TextView tvPlant;

  private ItemTaskTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIng,
      @NonNull ImageView ivPlant, @NonNull LinearLayout llCount, @NonNull RelativeLayout llItem,
      @NonNull LinearLayout llMission, @NonNull LinearLayout llType, @NonNull TextView tvAllNum,
      @NonNull TextView tvIngNum, @NonNull TextView tvMissionNum, @NonNull TextView tvPlant) {
    this.rootView = rootView;
    this.ivIng = ivIng;
    this.ivPlant = ivPlant;
    this.llCount = llCount;
    this.llItem = llItem;
    this.llMission = llMission;
    this.llType = llType;
    this.tvAllNum = tvAllNum;
    this.tvIngNum = tvIngNum;
    this.tvMissionNum = tvMissionNum;
    this.tvPlant = tvPlant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without a container's layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent still shapes the root's layout params, and addView below does the
    // attaching when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ing;
      ImageView ivIng = rootView.findViewById(id);
      if (ivIng == null) {
        break missingId;
      }

      id = R.id.iv_plant;
      ImageView ivPlant = rootView.findViewById(id);
      if (ivPlant == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_item;
      // The view with this id must be a RelativeLayout, matching the field type. A view of another
      // type fails here with ClassCastException rather than the missing-view message.
      RelativeLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_mission;
      LinearLayout llMission = rootView.findViewById(id);
      if (llMission == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_ing_num;
      TextView tvIngNum = rootView.findViewById(id);
      if (tvIngNum == null) {
        break missingId;
      }

      id = R.id.tv_mission_num;
      TextView tvMissionNum = rootView.findViewById(id);
      if (tvMissionNum == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      return new ItemTaskTypeBinding((RelativeLayout) rootView, ivIng, ivPlant, llCount, llItem,
          llMission, llType, tvAllNum, tvIngNum, tvMissionNum, tvPlant);
    }
    // Reached only by a break, with id holding the first absent view. For example, if tv_ing_num
    // is missing, the seven earlier lookups succeeded and the message names tv_ing_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

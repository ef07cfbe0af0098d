/*
 * Binds the item_overall_statis layout: a LinearLayout root with six TextViews, tv_all_count,
 * tv_check_area, tv_dis_count, tv_name, tv_num and tv_score. The inflate overloads create the tree
 * and call bind, which looks the six up in that order. It throws naming the first absent one;
 * otherwise it passes all of them, with the cast root, to the private constructor.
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

public final class ItemOverallStatisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCheckArea;

  @NonNull
  public final TextView tvDisCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvScore;

  private ItemOverallStatisBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllCount,
      @NonNull TextView tvCheckArea, @NonNull TextView tvDisCount, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvAllCount = tvAllCount;
    this.tvCheckArea = tvCheckArea;
    this.tvDisCount = tvDisCount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverallStatisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverallStatisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root is returned for bind, not the parent. attachToParent true
    // is served by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_overall_statis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverallStatisBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it identifies the failure. For example,
    // with tv_all_count and tv_check_area present but tv_dis_count absent, the message names
    // tv_dis_count and the last three are never looked up.
    missingId: {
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

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemOverallStatisBinding((LinearLayout) rootView, tvAllCount, tvCheckArea,
          tvDisCount, tvName, tvNum, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

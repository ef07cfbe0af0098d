/*
 * Wraps one inflated item_mine_grid2 layout and keeps typed references to its five children that
 * carry ids, so callers do not repeat lookups. Either inflate overload builds the view tree from
 * the layout resource and passes its root to bind. bind finds each child by id and stops with an
 * exception if one is absent. A caller that already has an inflated tree can call bind directly.
 * The instance holds no other state, and every field is fixed at construction.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ItemMineGrid2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMsgTop;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all five
   * lookups.
   */
  private ItemMineGrid2Binding(@NonNull RelativeLayout rootView, @NonNull BadgeView bageView,
      @NonNull ImageView ivImg, @NonNull ImageView ivMsgTop, @NonNull RelativeLayout llImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.ivImg = ivImg;
    this.ivMsgTop = ivMsgTop;
    this.llImage = llImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, while parent, when
    // given, still supplies layout params; the add is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGrid2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bage_view;
      BadgeView bageView = rootView.findViewById(id);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_msg_top;
      ImageView ivMsgTop = rootView.findViewById(id);
      if (ivMsgTop == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RelativeLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // every child was found.
      return new ItemMineGrid2Binding((RelativeLayout) rootView, bageView, ivImg, ivMsgTop,
          llImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

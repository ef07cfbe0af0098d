/*
 * Binds the item_mine_grid layout and keeps typed references to its root RelativeLayout and five
 * children: a BadgeView, two ImageViews, an inner RelativeLayout and a TextView. inflate builds
 * the tree and passes its root to bind. bind resolves each child by id in declaration order before
 * it calls the private constructor. Nothing can be reassigned after construction.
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

public final class ItemMineGridBinding implements ViewBinding {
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

  private ItemMineGridBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView bageView,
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
  public static ItemMineGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If iv_msg_top is absent, id still holds R.id.iv_msg_top at the break, so the message names
    // it in package:id/iv_msg_top form; the bageView and ivImg found earlier are discarded.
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

      return new ItemMineGridBinding((RelativeLayout) rootView, bageView, ivImg, ivMsgTop,
          llImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

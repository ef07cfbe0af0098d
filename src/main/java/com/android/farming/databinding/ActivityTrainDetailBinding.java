/*
 * Binds a layout rooted in a RelativeLayout to seven typed fields. Six are children found by id: a
 * TextView, two ImageViews, a RelativeLayout, a LinearLayout and a plain bar view. The seventh,
 * viewContent, is the root itself exposed again. inflate builds the layout and forwards its root
 * to bind, which checks each looked-up id in order and throws NullPointerException naming the
 * first missing one.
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

public final class ActivityTrainDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBackground;

  /**
   * Typed as RelativeLayout despite its iv prefix, following the lookup in bind.
   */
  @NonNull
  public final RelativeLayout ivBackTrans;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This is the same object as the root, not a child, so getRoot and this field return one view.
   */
  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final View viewTopBar;

  private ActivityTrainDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGo,
      @NonNull ImageView image, @NonNull ImageView imageBackground,
      @NonNull RelativeLayout ivBackTrans, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout viewContent, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.image = image;
    this.imageBackground = imageBackground;
    this.ivBackTrans = ivBackTrans;
    this.llTop = llTop;
    this.viewContent = viewContent;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_back_trans;
      RelativeLayout ivBackTrans = rootView.findViewById(id);
      if (ivBackTrans == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup and no change to id, so there is nothing to
      // report missing. The cast runs before view_top_bar is checked, so a root of another type
      // throws ClassCastException even if view_top_bar is also absent.
      RelativeLayout viewContent = (RelativeLayout) rootView;

      // id is reassigned here, so if view_top_bar is the only missing view, the message names it
      // rather than the earlier ll_top.
      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      return new ActivityTrainDetailBinding((RelativeLayout) rootView, btnGo, image,
          imageBackground, ivBackTrans, llTop, viewContent, viewTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references into the monitor_item_photo layout, whose ConstraintLayout root contains a
 * RelativeLayout, an ImageView and a TextView. bind looks these up by iv_delete, iv_photo and
 * tv_water_mark in that order. It builds the binding only when all three are present. The inflate
 * overloads create the layout and delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class MonitorItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a RelativeLayout, matching the lookup in bind; a view of a different class under
   * iv_delete fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvWaterMark;

  private MonitorItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout ivDelete, @NonNull ImageView ivPhoto, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monitor_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorItemPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If more than one view is missing, only the first in lookup order is reported, because each
    // null check breaks out at once and leaves id at that view's value.
    missingId: {
      id = R.id.iv_delete;
      RelativeLayout ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = rootView.findViewById(R.id.tv_water_mark);
      if (tvWaterMark == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which is why getRoot returns that type.
      return new MonitorItemPhotoBinding((ConstraintLayout) rootView, ivDelete, ivPhoto,
          tvWaterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

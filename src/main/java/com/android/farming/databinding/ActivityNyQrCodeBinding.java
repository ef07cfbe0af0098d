/*
 * Binds the view tree of activity_ny_qr_code: a RelativeLayout root holding two ImageViews, two
 * RelativeLayouts and a ZXingView from the bingoogolapple qrcode library. inflate builds the tree
 * and passes it to bind, which resolves the five IDs in order and either returns a full binding or
 * throws. Unlike some sibling bindings, viewTitle here is a raw RelativeLayout rather than an
 * included-layout binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.farming.R;

public final class ActivityNyQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTu;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Scanner view from the bingoogolapple zxing module; the layout must declare this exact class
   * under zxingview or the typed lookup fails with a cast error.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivityNyQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTu,
      @NonNull ImageView ivLoad, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout viewTitle,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.imgTu = imgTu;
    this.ivLoad = ivLoad;
    this.rlBack = rlBack;
    this.viewTitle = viewTitle;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the manual addView
    // that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ny_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_tu, iv_load, rl_back, view_title, zxingview. A null at any step breaks out
    // with id naming that view.
    missingId: {
      id = R.id.img_tu;
      ImageView imgTu = rootView.findViewById(id);
      if (imgTu == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // A view_title that is not a RelativeLayout would throw ClassCastException here rather than
      // the missing-view error.
      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Every child was found at this point, so the constructor receives only non-null references.
      return new ActivityNyQrCodeBinding((RelativeLayout) rootView, imgTu, ivLoad, rlBack,
          viewTitle, zxingview);
    }
    // The resource name of the failing ID becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

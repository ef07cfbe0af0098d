/*
 * Holds references to the views of the activity_qr_code layout under a RelativeLayout root. These
 * are a ZXingView scanner view from the bingoogolapple QR code library, two ImageViews, a
 * ProgressBar and two RelativeLayouts. inflate builds the layout and passes its root to bind. bind
 * resolves six IDs in order and throws naming the first one not found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.farming.R;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTu;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * This is a plain RelativeLayout, not a nested binding, so the title area's children are not
   * exposed here and must be looked up separately.
   */
  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final ZXingView zxingview;

  private ActivityQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTu,
      @NonNull ImageView ivLoad, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout viewTitle,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.imgTu = imgTu;
    this.ivLoad = ivLoad;
    this.loadingProgress = loadingProgress;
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
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, else this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup; on a break it still names the view that was missing.
    int id;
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

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.zxingview;
      // The assignment to ZXingView throws ClassCastException if the view at this ID is some other
      // class.
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityQrCodeBinding((RelativeLayout) rootView, imgTu, ivLoad, loadingProgress,
          rlBack, viewTitle, zxingview);
    }
    // If zxingview were absent from the layout, the message would end with a resource name ending
    // in id/zxingview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

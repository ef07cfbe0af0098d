/*
 * Holds references to the views of the activity_qr_code_login layout under a LinearLayout root:
 * one button, three TextViews, a ConstraintLayout, a plain View and a LinearLayout. inflate builds
 * the tree and passes its root to bind. bind resolves seven IDs in a fixed order and constructs
 * the holder only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityQrCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so whatever view class sits at view_center satisfies the lookup.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final LinearLayout viewClose;

  private ActivityQrCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clBg, @NonNull TextView tvQuxiao, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View viewCenter, @NonNull LinearLayout viewClose) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clBg = clBg;
    this.tvQuxiao = tvQuxiao;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root separate from the parent, so bind always sees the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_qr_code_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeLoginBinding bind(@NonNull View rootView) {
    // Holds the most recently requested ID, which the error path reads after a break.
    int id;
    missingId: {
      // Order matters for reporting: btn_login is checked first, so it is the one named even if
      // later views are also missing.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = rootView.findViewById(id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_close;
      LinearLayout viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has a different type.
      return new ActivityQrCodeLoginBinding((LinearLayout) rootView, btnLogin, clBg, tvQuxiao,
          tvSure, tvTitle, viewCenter, viewClose);
    }
    // For instance, a missing tv_sure yields a message ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

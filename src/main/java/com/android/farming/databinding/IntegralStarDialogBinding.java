/*
 * Binds R.layout.integral_star_dialog, a RelativeLayout root containing two ImageViews and a
 * ConstraintLayout. The root is exposed both through getRoot and through the field rlView. bind
 * resolves the three children in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class IntegralStarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlView;

  private IntegralStarDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clTop, @NonNull ImageView image, @NonNull RelativeLayout rlView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTop = clTop;
    this.image = image;
    this.rlView = rlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralStarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralStarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; it is added to the parent by hand when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.integral_star_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralStarDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      // findViewById searches only within rootView's own tree, so other layouts that reuse
      // R.id.image do not affect this lookup.
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root view itself serves as rlView, so no lookup runs and id still holds R.id.image. A
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlView = (RelativeLayout) rootView;

      // rootView and rlView receive the same object.
      return new IntegralStarDialogBinding((RelativeLayout) rootView, btnClose, clTop, image,
          rlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

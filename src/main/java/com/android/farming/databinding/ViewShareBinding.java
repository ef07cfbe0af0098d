/*
 * Binds view_share, whose RelativeLayout root contains the Button btnCancel and two ImageViews.
 * inflate builds it from the layout resource and passes the root to bind, which resolves the three
 * children by ID and reuses the root as shareView. Lookups stop at the first missing ID and raise
 * a NullPointerException naming it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWx;

  /**
   * Holds the same object as rootView, so shareView and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout shareView;

  private ViewShareBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivPyq, @NonNull ImageView ivWx, @NonNull RelativeLayout shareView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivPyq = ivPyq;
    this.ivWx = ivWx;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_share, parent, false);
    // Added by hand only when requested; the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBinding bind(@NonNull View rootView) {
    int id;
    // Only the three child lookups can break out of this block; shareView needs no lookup and
    // cannot fail.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_pyq;
      ImageView ivPyq = (ImageView) rootView.findViewById(id);
      if (ivPyq == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = (ImageView) rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      // The root layout itself is the share view.
      RelativeLayout shareView = (RelativeLayout) rootView;

      // rootView is passed twice, once as the root and once as shareView, each cast to
      // RelativeLayout.
      return new ViewShareBinding((RelativeLayout) rootView, btnCancel, ivPyq, ivWx, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

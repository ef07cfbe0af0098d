/*
 * Binds view_share_invitation. inflate builds the layout and hands its root to bind, which
 * resolves the Button, the ConstraintLayout, three ImageViews and the share_view RelativeLayout by
 * ID, then builds the binding from them and the root. The first ID not found ends binding with a
 * NullPointerException naming it, so every field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewShareInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWx;

  /**
   * Resolved through findViewById, which also matches the root itself, so this may be the root or
   * a nested RelativeLayout depending on where share_view is declared.
   */
  @NonNull
  public final RelativeLayout shareView;

  private ViewShareInvitationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout clView, @NonNull ImageView image, @NonNull ImageView ivPyq,
      @NonNull ImageView ivWx, @NonNull RelativeLayout shareView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clView = clView;
    this.image = image;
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
  public static ViewShareInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a given parent only sets
    // its layout params.
    View root = inflater.inflate(R.layout.view_share_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_view;
      // The layout must declare cl_view as the androidx ConstraintLayout for this cast to succeed.
      ConstraintLayout clView = (ConstraintLayout) rootView.findViewById(id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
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

      // Last lookup; reaching it means the five earlier views were all found.
      id = R.id.share_view;
      RelativeLayout shareView = (RelativeLayout) rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      return new ViewShareInvitationBinding((RelativeLayout) rootView, btnCancel, clView, image,
          ivPyq, ivWx, shareView);
    }
    // For example, if cl_view is absent, id was set to R.id.cl_view just before the break, so the
    // message names it and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

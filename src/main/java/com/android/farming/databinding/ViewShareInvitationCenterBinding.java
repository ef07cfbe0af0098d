/*
 * Binds view_share_invitation_center, a LinearLayout root with an ImageView and two TextViews.
 * inflate builds the layout and passes the root to bind, which looks up iv_logo, tv_code and
 * tv_name by ID and takes the root as shareView. bind throws a NullPointerException naming the
 * first ID that is missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewShareInvitationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView, so getRoot() and shareView return one view.
   */
  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private ViewShareInvitationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout shareView, @NonNull TextView tvCode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.shareView = shareView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareInvitationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareInvitationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; any parent only supplies layout params
    // until the optional addView below.
    View root = inflater.inflate(R.layout.view_share_invitation_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareInvitationCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root layout itself is the share view.
      LinearLayout shareView = (LinearLayout) rootView;

      // Reached only once the root cast above succeeded, so a root that is not a LinearLayout
      // throws ClassCastException before tv_code or tv_name are checked.
      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewShareInvitationCenterBinding((LinearLayout) rootView, ivLogo, shareView, tvCode,
          tvName);
    }
    // id names the failed lookup, e.g. R.id.tv_name when iv_logo and tv_code were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

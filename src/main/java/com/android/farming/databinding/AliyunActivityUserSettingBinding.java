/*
 * Binds the aliyun_activity_user_setting layout to typed references for two avatar images and two
 * text views under a RelativeLayout root. The inflate overloads feed the inflated tree to bind.
 * bind checks the four ids in order and builds the instance only if none is missing; otherwise it
 * throws with the resource name of the first gap.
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

public final class AliyunActivityUserSettingBinding implements ViewBinding {
  /**
   * The RelativeLayout root that getRoot returns. It is set by casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarBg;

  @NonNull
  public final TextView tvChangeUser;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; only bind calls this, and only after every lookup has returned a non-null view.
   */
  private AliyunActivityUserSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserAvatarBg,
      @NonNull TextView tvChangeUser, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBg = ivUserAvatarBg;
    this.tvChangeUser = tvChangeUser;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only reads layout params from parent. Adding the view
    // to parent, when requested, happens below.
    View root = inflater.inflate(R.layout.aliyun_activity_user_setting, parent, false);
    // parent must not be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunActivityUserSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it is the id of the view that was not
      // found.
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_bg;
      ImageView ivUserAvatarBg = rootView.findViewById(id);
      if (ivUserAvatarBg == null) {
        break missingId;
      }

      id = R.id.tv_change_user;
      TextView tvChangeUser = rootView.findViewById(id);
      if (tvChangeUser == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new AliyunActivityUserSettingBinding((RelativeLayout) rootView, ivUserAvatar,
          ivUserAvatarBg, tvChangeUser, tvUsername);
    }
    // For example, if tv_change_user is absent, the message is "Missing required view with ID:
    // com.android.farming:id/tv_change_user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

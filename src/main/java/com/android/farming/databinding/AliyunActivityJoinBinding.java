/*
 * Gives typed access to the twelve required views of the aliyun_activity_join layout: two buttons,
 * two text inputs, avatar images, a nested title container and several text views. inflate
 * produces the view tree and passes it to bind. bind looks up the ids in alphabetical order and
 * returns a binding only if all twelve exist; otherwise it throws a NullPointerException naming
 * the first one that is missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class AliyunActivityJoinBinding implements ViewBinding {
  /**
   * The root of the tree; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMeetingCreate;

  @NonNull
  public final Button btnMeetingJoin;

  @NonNull
  public final EditText etChannelId;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FrameLayout flChannelCode;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarBg;

  /**
   * A second RelativeLayout, separate from the root. It is found by id under the root, like the
   * other child views.
   */
  @NonNull
  public final RelativeLayout rlContentTitle;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final TextView tvShowErrorTips;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so every instance comes from bind, and every field is known to be non-null.
   */
  private AliyunActivityJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMeetingCreate, @NonNull Button btnMeetingJoin,
      @NonNull EditText etChannelId, @NonNull EditText etNickname,
      @NonNull FrameLayout flChannelCode, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivUserAvatarBg, @NonNull RelativeLayout rlContentTitle,
      @NonNull TextView titlebarTitle, @NonNull TextView tvShowErrorTips, @NonNull TextView tvUserId,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnMeetingCreate = btnMeetingCreate;
    this.btnMeetingJoin = btnMeetingJoin;
    this.etChannelId = etChannelId;
    this.etNickname = etNickname;
    this.flChannelCode = flChannelCode;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBg = ivUserAvatarBg;
    this.rlContentTitle = rlContentTitle;
    this.titlebarTitle = titlebarTitle;
    this.tvShowErrorTips = tvShowErrorTips;
    this.tvUserId = tvUserId;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params of the inflated root but is not attached to here. The attach
    // happens below only on request.
    View root = inflater.inflate(R.layout.aliyun_activity_join, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunActivityJoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id always holds the id being looked up. The lookup order decides which view gets reported:
      // if btn_meeting_join and tv_username are both missing, only btn_meeting_join is named.
      id = R.id.btn_meeting_create;
      Button btnMeetingCreate = rootView.findViewById(id);
      if (btnMeetingCreate == null) {
        break missingId;
      }

      id = R.id.btn_meeting_join;
      Button btnMeetingJoin = rootView.findViewById(id);
      if (btnMeetingJoin == null) {
        break missingId;
      }

      id = R.id.et_channel_id;
      EditText etChannelId = rootView.findViewById(id);
      if (etChannelId == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.fl_channel_code;
      FrameLayout flChannelCode = rootView.findViewById(id);
      if (flChannelCode == null) {
        break missingId;
      }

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

      id = R.id.rl_content_title;
      RelativeLayout rlContentTitle = rootView.findViewById(id);
      if (rlContentTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = rootView.findViewById(id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_error_tips;
      TextView tvShowErrorTips = rootView.findViewById(id);
      if (tvShowErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires a RelativeLayout root.
      return new AliyunActivityJoinBinding((RelativeLayout) rootView, btnMeetingCreate,
          btnMeetingJoin, etChannelId, etNickname, flChannelCode, ivUserAvatar, ivUserAvatarBg,
          rlContentTitle, titlebarTitle, tvShowErrorTips, tvUserId, tvUsername);
    }
    // For example, a missing nickname field gives "Missing required view with ID:
    // com.android.farming:id/et_nickname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

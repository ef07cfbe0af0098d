/*
 * Binds R.layout.aliyun_video_call_small_window_item, a FrameLayout root with a container
 * FrameLayout and a username TextView, into two final fields. Both inflate overloads delegate to
 * bind, which resolves the two children and throws a NullPointerException naming the first missing
 * ID. getRoot returns the FrameLayout that bind was given.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class AliyunVideoCallSmallWindowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameRemoteContainer;

  @NonNull
  public final TextView tvVideocallUsername;

  private AliyunVideoCallSmallWindowItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameRemoteContainer, @NonNull TextView tvVideocallUsername) {
    this.rootView = rootView;
    this.frameRemoteContainer = frameRemoteContainer;
    this.tvVideocallUsername = tvVideocallUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunVideoCallSmallWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunVideoCallSmallWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the root through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.aliyun_video_call_small_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunVideoCallSmallWindowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frame_remote_container is checked before tv_videocall_username, so if both are absent only
      // the container's ID appears in the exception.
      id = R.id.frame_remote_container;
      FrameLayout frameRemoteContainer = (FrameLayout) rootView.findViewById(id);
      if (frameRemoteContainer == null) {
        break missingId;
      }

      id = R.id.tv_videocall_username;
      TextView tvVideocallUsername = (TextView) rootView.findViewById(id);
      if (tvVideocallUsername == null) {
        break missingId;
      }

      // The root cast matches getRoot's FrameLayout return type and throws ClassCastException for
      // any other root class.
      return new AliyunVideoCallSmallWindowItemBinding((FrameLayout) rootView,
          frameRemoteContainer, tvVideocallUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

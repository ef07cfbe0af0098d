/*
 * Binds R.layout.aliyun_video_call_view, a RelativeLayout root, and exposes a control view, a
 * RecyclerView, a FrameLayout and a time text view, plus the root itself under a second name. Both
 * inflate overloads end in bind, which resolves the children in a fixed order and builds the
 * binding only when every lookup succeeds. rootView and rlVideoCallBg hold the same object, so any
 * change made through one shows through the other.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.aliyun.apsaravideo.sophon.videocall.view.AlivcControlView;
import com.android.aliyun.apsaravideo.sophon.videocall.view.AlivcTimeTextView;
import com.android.farming.R;

public final class AliyunVideoCallViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlivcControlView alivcVideoCallControlView;

  @NonNull
  public final RecyclerView alivcVideoCallRemoteContentview;

  @NonNull
  public final FrameLayout bigSurfaceContainer;

  @NonNull
  public final RelativeLayout rlVideoCallBg;

  @NonNull
  public final AlivcTimeTextView tvVideoCallDuration;

  private AliyunVideoCallViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AlivcControlView alivcVideoCallControlView,
      @NonNull RecyclerView alivcVideoCallRemoteContentview,
      @NonNull FrameLayout bigSurfaceContainer, @NonNull RelativeLayout rlVideoCallBg,
      @NonNull AlivcTimeTextView tvVideoCallDuration) {
    this.rootView = rootView;
    this.alivcVideoCallControlView = alivcVideoCallControlView;
    this.alivcVideoCallRemoteContentview = alivcVideoCallRemoteContentview;
    this.bigSurfaceContainer = bigSurfaceContainer;
    this.rlVideoCallBg = rlVideoCallBg;
    this.tvVideoCallDuration = tvVideoCallDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but the root joins it only when attachToParent
    // is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.aliyun_video_call_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunVideoCallViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is control view, RecyclerView, big_surface_container, then tv_video_call_duration.
    // A null at any step jumps past the constructor with id set to that step's ID.
    missingId: {
      id = R.id.alivc_video_call_controlView;
      AlivcControlView alivcVideoCallControlView = (AlivcControlView) rootView.findViewById(id);
      if (alivcVideoCallControlView == null) {
        break missingId;
      }

      id = R.id.alivc_video_call_remote_contentview;
      RecyclerView alivcVideoCallRemoteContentview = (RecyclerView) rootView.findViewById(id);
      if (alivcVideoCallRemoteContentview == null) {
        break missingId;
      }

      id = R.id.big_surface_container;
      FrameLayout bigSurfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (bigSurfaceContainer == null) {
        break missingId;
      }

      // This step does no lookup: the root view itself serves as rlVideoCallBg. id keeps
      // big_surface_container's value, and this step cannot report a missing view, though the cast
      // fails if the root is not a RelativeLayout.
      RelativeLayout rlVideoCallBg = (RelativeLayout) rootView;

      id = R.id.tv_video_call_duration;
      AlivcTimeTextView tvVideoCallDuration = (AlivcTimeTextView) rootView.findViewById(id);
      if (tvVideoCallDuration == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlVideoCallBg.
      return new AliyunVideoCallViewBinding((RelativeLayout) rootView, alivcVideoCallControlView,
          alivcVideoCallRemoteContentview, bigSurfaceContainer, rlVideoCallBg, tvVideoCallDuration);
    }
    // id is reassigned only at lookups, so the name printed here is always that of a searched
    // child, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

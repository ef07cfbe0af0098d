/*
 * Holds typed references for the main video call screen: a LinearLayout root containing an
 * AlivcVideoCallView and two TextViews. Instances come from inflate, which inflates
 * R.layout.aliyun_video_call_main and hands the root to bind, or from bind called directly on a
 * view inflated elsewhere. The three child references are final, so the binding reflects the view
 * tree as it was when bind ran.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.aliyun.apsaravideo.sophon.videocall.AlivcVideoCallView;
import com.android.farming.R;

public final class AliyunVideoCallMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlivcVideoCallView alivcVideocallView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  private AliyunVideoCallMainBinding(@NonNull LinearLayout rootView,
      @NonNull AlivcVideoCallView alivcVideocallView, @NonNull TextView tvCopy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alivcVideocallView = alivcVideocallView;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunVideoCallMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunVideoCallMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done only when requested, so both cases go
    // through the same bind step. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.aliyun_video_call_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunVideoCallMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view's ID for the
    // error message. A view that is found but has a different class throws ClassCastException at
    // its cast instead.
    missingId: {
      id = R.id.alivc_videocall_view;
      AlivcVideoCallView alivcVideocallView = (AlivcVideoCallView) rootView.findViewById(id);
      if (alivcVideocallView == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AliyunVideoCallMainBinding((LinearLayout) rootView, alivcVideocallView, tvCopy,
          tvTitle);
    }
    // Resolving the name here, after the block, means only a failed lookup pays for the
    // resource-name query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

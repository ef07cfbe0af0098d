/*
 * Gives typed references to the five views in the activity_play_video layout, including a
 * NiceVideoPlayer widget. The inflate overloads build the layout and forward its root to bind.
 * bind looks up each ID in alphabetical order and passes them to the private constructor. If any
 * ID is absent, a NullPointerException names it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final NiceVideoPlayer videoplayer;

  @NonNull
  public final View viewTopBar;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llShare, @NonNull ImageView rlBack,
      @NonNull NiceVideoPlayer videoplayer, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llShare = llShare;
    this.rlBack = rlBack;
    this.videoplayer = videoplayer;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so its own root is returned. A non-null parent is
   * required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup first stores its ID, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      NiceVideoPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityPlayVideoBinding((RelativeLayout) rootView, llBack, llShare, rlBack,
          videoplayer, viewTopBar);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

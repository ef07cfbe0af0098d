/*
 * Wraps the aliyun_rtc_video_call layout: one large frame and four small frames named for corners,
 * each paired with a text view for its user, plus frames for a control panel and media stats. The
 * inflate overloads build the tree and pass it to bind, which resolves all twelve ids in a fixed
 * order and throws on the first one absent. Each frame and its label are separate fields, so
 * callers address a slot by name, such as smallSizeViewRighttop with tvSmallViewRighttopUser.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Twelve public final fields, all non-null once construction succeeds; the holder does not track
 * which user each view shows, it only hands out references.
 */
public final class AliyunRtcVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flControlPanel;

  @NonNull
  public final FrameLayout flMediaStats;

  @NonNull
  public final FrameLayout largeSizeView;

  @NonNull
  public final FrameLayout smallSizeViewLeftbottom;

  @NonNull
  public final FrameLayout smallSizeViewLefttop;

  @NonNull
  public final FrameLayout smallSizeViewRightbottom;

  @NonNull
  public final FrameLayout smallSizeViewRighttop;

  @NonNull
  public final TextView tvLargeViewUser;

  @NonNull
  public final TextView tvSmallViewLeftbottomUser;

  @NonNull
  public final TextView tvSmallViewLefttopUser;

  @NonNull
  public final TextView tvSmallViewRightbottomUser;

  @NonNull
  public final TextView tvSmallViewRighttopUser;

  /**
   * Private, so bind is the only way to create an instance; it assigns every field once and
   * performs no checks, relying on bind to pass only non-null views.
   */
  private AliyunRtcVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flControlPanel, @NonNull FrameLayout flMediaStats,
      @NonNull FrameLayout largeSizeView, @NonNull FrameLayout smallSizeViewLeftbottom,
      @NonNull FrameLayout smallSizeViewLefttop, @NonNull FrameLayout smallSizeViewRightbottom,
      @NonNull FrameLayout smallSizeViewRighttop, @NonNull TextView tvLargeViewUser,
      @NonNull TextView tvSmallViewLeftbottomUser, @NonNull TextView tvSmallViewLefttopUser,
      @NonNull TextView tvSmallViewRightbottomUser, @NonNull TextView tvSmallViewRighttopUser) {
    this.rootView = rootView;
    this.flControlPanel = flControlPanel;
    this.flMediaStats = flMediaStats;
    this.largeSizeView = largeSizeView;
    this.smallSizeViewLeftbottom = smallSizeViewLeftbottom;
    this.smallSizeViewLefttop = smallSizeViewLefttop;
    this.smallSizeViewRightbottom = smallSizeViewRightbottom;
    this.smallSizeViewRighttop = smallSizeViewRighttop;
    this.tvLargeViewUser = tvLargeViewUser;
    this.tvSmallViewLeftbottomUser = tvSmallViewLeftbottomUser;
    this.tvSmallViewLefttopUser = tvSmallViewLefttopUser;
    this.tvSmallViewRightbottomUser = tvSmallViewRightbottomUser;
    this.tvSmallViewRighttopUser = tvSmallViewRighttopUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunRtcVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is not part of any
    // hierarchy until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunRtcVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aliyun_rtc_video_call, parent, false);
    // attachToParent is honoured by a plain addView after inflating, so the root is appended as
    // the last child of parent; with a null parent this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunRtcVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field declaration order; with fl_control_panel and fl_media_stats present but
    // large_size_view missing, the third lookup returns null, the break fires with id equal to
    // large_size_view, and none of the nine later ids are checked.
    missingId: {
      id = R.id.fl_control_panel;
      FrameLayout flControlPanel = rootView.findViewById(id);
      if (flControlPanel == null) {
        break missingId;
      }

      id = R.id.fl_media_stats;
      FrameLayout flMediaStats = rootView.findViewById(id);
      if (flMediaStats == null) {
        break missingId;
      }

      id = R.id.large_size_view;
      FrameLayout largeSizeView = rootView.findViewById(id);
      if (largeSizeView == null) {
        break missingId;
      }

      id = R.id.small_size_view_leftbottom;
      FrameLayout smallSizeViewLeftbottom = rootView.findViewById(id);
      if (smallSizeViewLeftbottom == null) {
        break missingId;
      }

      id = R.id.small_size_view_lefttop;
      FrameLayout smallSizeViewLefttop = rootView.findViewById(id);
      if (smallSizeViewLefttop == null) {
        break missingId;
      }

      id = R.id.small_size_view_rightbottom;
      FrameLayout smallSizeViewRightbottom = rootView.findViewById(id);
      if (smallSizeViewRightbottom == null) {
        break missingId;
      }

      id = R.id.small_size_view_righttop;
      FrameLayout smallSizeViewRighttop = rootView.findViewById(id);
      if (smallSizeViewRighttop == null) {
        break missingId;
      }

      // The label ids follow the large view's label and then the same corner order as the frame
      // ids above.
      id = R.id.tv_large_view_user;
      TextView tvLargeViewUser = rootView.findViewById(id);
      if (tvLargeViewUser == null) {
        break missingId;
      }

      id = R.id.tv_small_view_leftbottom_user;
      TextView tvSmallViewLeftbottomUser = rootView.findViewById(id);
      if (tvSmallViewLeftbottomUser == null) {
        break missingId;
      }

      id = R.id.tv_small_view_lefttop_user;
      TextView tvSmallViewLefttopUser = rootView.findViewById(id);
      if (tvSmallViewLefttopUser == null) {
        break missingId;
      }

      id = R.id.tv_small_view_rightbottom_user;
      TextView tvSmallViewRightbottomUser = rootView.findViewById(id);
      if (tvSmallViewRightbottomUser == null) {
        break missingId;
      }

      id = R.id.tv_small_view_righttop_user;
      TextView tvSmallViewRighttopUser = rootView.findViewById(id);
      if (tvSmallViewRighttopUser == null) {
        break missingId;
      }

      // Thirteen arguments, twelve of which share two types; the order must match the constructor
      // exactly, since swapping two FrameLayouts or two TextViews compiles but binds a frame or
      // label to the wrong slot.
      return new AliyunRtcVideoCallBinding((ConstraintLayout) rootView, flControlPanel, flMediaStats,
          largeSizeView, smallSizeViewLeftbottom, smallSizeViewLefttop, smallSizeViewRightbottom,
          smallSizeViewRighttop, tvLargeViewUser, tvSmallViewLeftbottomUser,
          tvSmallViewLefttopUser, tvSmallViewRightbottomUser, tvSmallViewRighttopUser);
    }
    // The root's Resources resolve the int id to its full resource name, so the error identifies
    // which of the twelve views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_watermark_camera layout, so callers do not
 * need to call findViewById again. Both inflate methods turn the layout resource into a view tree
 * and pass it to bind. bind looks up each required id under the root, wraps the view_mark child in
 * its own ViewWaterMarkBinding, and only then builds the instance. Every field is final and is set
 * once in the private constructor, so an instance always describes the tree it was bound to.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.Activity.tool.watermark.camera.FocusImageView;
import com.android.farming.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityWatermarkCameraBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the entry point that ViewBinding defines.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivTakeCamera;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * This is not a raw view but the binding built from the view_mark child, so the views of that
   * included layout are reached through its own fields.
   */
  @NonNull
  public final ViewWaterMarkBinding viewMark;

  @NonNull
  public final ConstraintLayout viewTop;

  @NonNull
  public final View viewTopBar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityWatermarkCameraBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera,
      @NonNull ConstraintLayout clTop, @NonNull FocusImageView focusView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivAlbum, @NonNull ImageView ivTakeCamera,
      @NonNull LinearLayout llBottom, @NonNull ViewWaterMarkBinding viewMark,
      @NonNull ConstraintLayout viewTop, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.camera = camera;
    this.clTop = clTop;
    this.focusView = focusView;
    this.frameLayout = frameLayout;
    this.ivAlbum = ivAlbum;
    this.ivTakeCamera = ivTakeCamera;
    this.llBottom = llBottom;
    this.viewMark = viewMark;
    this.viewTop = viewTop;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // that parent without adding the view yet. The view is added by hand below only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.activity_watermark_camera, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusImageView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_take_camera;
      ImageView ivTakeCamera = rootView.findViewById(id);
      if (ivTakeCamera == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.view_mark;
      View viewMark = rootView.findViewById(id);
      if (viewMark == null) {
        break missingId;
      }
      // Any exception from ViewWaterMarkBinding.bind surfaces here, before view_top and
      // view_top_bar are looked up.
      ViewWaterMarkBinding binding_viewMark = ViewWaterMarkBinding.bind(viewMark);

      id = R.id.view_top;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root of the layout to be
      // a RelativeLayout; any other root type throws a ClassCastException.
      return new ActivityWatermarkCameraBinding((RelativeLayout) rootView, camera, clTop,
          focusView, frameLayout, ivAlbum, ivTakeCamera, llBottom, binding_viewMark, viewTop,
          viewTopBar);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing camera view gives "Missing required view with ID: com.android.farming:id/camera".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_select_dialog_photo layout, whose ConstraintLayout root holds five required
 * TextViews. Either inflate overload inflates the layout and passes it to bind; bind looks each
 * child up by id and fails with the name of the first one absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSelectDialogPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoLine;

  private ViewSelectDialogPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCamera, @NonNull TextView tvLine, @NonNull TextView tvPhoto,
      @NonNull TextView tvVideo, @NonNull TextView tvVideoLine) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvLine = tvLine;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
    this.tvVideoLine = tvVideoLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDialogPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that returned null; e.g.
    // a missing tv_photo leaves id as R.id.tv_photo.
    missingId: {
      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_line;
      TextView tvVideoLine = rootView.findViewById(id);
      if (tvVideoLine == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewSelectDialogPhotoBinding((ConstraintLayout) rootView, tvCamera, tvLine,
          tvPhoto, tvVideo, tvVideoLine);
    }
    // Resolves the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_qrscan layout to typed fields so callers avoid repeated lookups.
 * Either inflate overload produces the view tree and hands it to bind. bind finds the three child
 * views by id and checks that each is present before it calls the private constructor, so a
 * binding never holds a null field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityQrscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ImageView scanBox;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every view
   * has been checked.
   */
  private ActivityQrscanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cropImage,
      @NonNull SurfaceView previewView, @NonNull ImageView scanBox) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.previewView = previewView;
    this.scanBox = scanBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout parameters; the view is
    // added by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still holding the first missing view; for example, if preview_view is absent the message
    // names that id and scanBox is never searched.
    missingId: {
      id = R.id.cropImage;
      ImageView cropImage = (ImageView) rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = (SurfaceView) rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanBox;
      ImageView scanBox = (ImageView) rootView.findViewById(id);
      if (scanBox == null) {
        break missingId;
      }

      return new ActivityQrscanBinding((RelativeLayout) rootView, cropImage, previewView, scanBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

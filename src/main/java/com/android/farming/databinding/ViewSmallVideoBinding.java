/*
 * Gives typed access to seven child views of the view_small_video layout, whose root is expected
 * to be a RelativeLayout. The two inflate overloads and bind form one path: inflation produces a
 * detached tree, optional attachment follows, and bind resolves each child by ID. bind returns a
 * binding only if no child is missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSmallVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final View viewClose;

  @NonNull
  public final LinearLayout webviewContent;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ViewSmallVideoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPop,
      @NonNull LinearLayout llSelect, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvCamera, @NonNull TextView tvPhoto, @NonNull View viewClose,
      @NonNull LinearLayout webviewContent) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.llSelect = llSelect;
    this.loadingProgress = loadingProgress;
    this.tvCamera = tvCamera;
    this.tvPhoto = tvPhoto;
    this.viewClose = viewClose;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters but is not attached to here; passing true
    // for attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and the
    // later lookups are skipped; if tv_photo is absent, the first four succeed and the error names
    // tv_photo.
    missingId: {
      id = R.id.ll_pop;
      LinearLayout llPop = rootView.findViewById(id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.view_close;
      // Typed as plain View, so the element with this ID may be of any view class.
      View viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.webview_content;
      LinearLayout webviewContent = rootView.findViewById(id);
      if (webviewContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewSmallVideoBinding((RelativeLayout) rootView, llPop, llSelect, loadingProgress,
          tvCamera, tvPhoto, viewClose, webviewContent);
    }
    // Converts the numeric ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

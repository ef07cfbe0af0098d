/*
 * Binds the activity_show_photo layout: an ImageView, a LinearLayout, two TextViews and a top-bar
 * View kept with its plain View type. inflate builds the tree and hands it to bind. bind resolves
 * five ids in a fixed order and returns the holder only when every one is present, otherwise
 * throwing with the first missing id's name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityShowPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final LinearLayout pPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewTopBar;

  private ActivityShowPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoad,
      @NonNull LinearLayout pPhoto, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.pPhoto = pPhoto;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call; the parent only shapes layout params, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPhotoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps straight to the failure path after this block.
    missingId: {
      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.p_photo;
      LinearLayout pPhoto = rootView.findViewById(id);
      if (pPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityShowPhotoBinding((RelativeLayout) rootView, ivLoad, pPhoto, tvContent,
          tvCount, viewTopBar);
    }
    // Example: if iv_load and p_photo resolve but tv_content does not, the exception names
    // tv_content and tv_count is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

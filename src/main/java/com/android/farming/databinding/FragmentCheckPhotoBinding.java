/*
 * Binds the fragment_check_photo layout, rooted at a RelativeLayout, to typed fields for four
 * image views, a content container, a progress bar and two text views. The inflate methods create
 * the tree and pass it to bind. bind looks up the eight children in a fixed order, casting each to
 * its declared type. The first id that findViewById cannot find ends bind with a
 * NullPointerException naming that id; otherwise the private constructor stores every view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class FragmentCheckPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView photoLoad;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTabName;

  /**
   * Only bind calls this, after confirming that all eight lookups found a view.
   */
  private FragmentCheckPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivReduce, @NonNull LinearLayout llContent,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView photoLoad,
      @NonNull ImageView photoView, @NonNull TextView tvCount, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llContent = llContent;
    this.loadingProgress = loadingProgress;
    this.photoLoad = photoLoad;
    this.photoView = photoView;
    this.tvCount = tvCount;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's LayoutParams; attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the absent view; the
    // code after the block is reached only through a break.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = (ImageView) rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.photo_load;
      ImageView photoLoad = (ImageView) rootView.findViewById(id);
      if (photoLoad == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = (ImageView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = (TextView) rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after every child was found.
      return new FragmentCheckPhotoBinding((RelativeLayout) rootView, ivAdd, ivReduce, llContent,
          loadingProgress, photoLoad, photoView, tvCount, tvTabName);
    }
    // Example: a layout lacking photo_view passes the first five checks, breaks with id equal to
    // R.id.photo_view, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

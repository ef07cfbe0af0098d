/*
 * Gives typed access to the views of the fragment_check_photo_new layout: inflate builds the view
 * tree, bind finds ten child views in it by id and stores them in final fields, and getRoot
 * returns the top view. Every inflate path ends in bind, so an instance exists only when each
 * listed view was found, and the fields cannot change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class FragmentCheckPhotoNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPhotoView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView photoLoad;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTabName;

  private FragmentCheckPhotoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReduce, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPhotoView, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView photoLoad, @NonNull ImageView photoView,
      @NonNull RecyclerView recyclerViewPhoto, @NonNull TextView tvCount,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llContent = llContent;
    this.llPhotoView = llPhotoView;
    this.loadingProgress = loadingProgress;
    this.photoLoad = photoLoad;
    this.photoView = photoView;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.tvCount = tvCount;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not resolved against a container, and the
   * view stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentCheckPhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhotoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout's own
    // root rather than parent; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_photo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and throws at the first absent one: if iv_add and tv_count
   * are both missing, the message names iv_add. The cast to RelativeLayout comes after every
   * lookup, so a tree of another type passes all checks and then fails with ClassCastException.
   */
  @NonNull
  public static FragmentCheckPhotoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_photo_view;
      LinearLayout llPhotoView = rootView.findViewById(id);
      if (llPhotoView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.photo_load;
      ImageView photoLoad = rootView.findViewById(id);
      if (photoLoad == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo;
      RecyclerView recyclerViewPhoto = rootView.findViewById(id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new FragmentCheckPhotoNewBinding((RelativeLayout) rootView, ivAdd, ivReduce,
          llContent, llPhotoView, loadingProgress, photoLoad, photoView, recyclerViewPhoto,
          tvCount, tvTabName);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_check_data layout, rooted in a LinearLayout, to typed fields: four buttons,
 * three container layouts, a progress bar, two image views, a photo RecyclerView and a tab-name
 * text. A caller obtains an instance through an inflate overload, which builds the tree and passes
 * its root to bind, or through bind on a tree it already has. bind looks up the twelve children in
 * a fixed order and returns a holder only when all are present. The first absent one aborts with a
 * NullPointerException naming its ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Every public field is non-null in any instance, since bind is the only path to the private
 * constructor and it rejects any missing view.
 */
public final class ActivityCheckDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNoHappen;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnUpdateTab;

  @NonNull
  public final LinearLayout llButton;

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
  public final TextView tvTabName;

  /**
   * Stores the references bind found; it does no checking of its own.
   */
  private ActivityCheckDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnNoHappen,
      @NonNull Button btnSure, @NonNull Button btnUpdate, @NonNull Button btnUpdateTab,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPhotoView, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView photoLoad, @NonNull ImageView photoView,
      @NonNull RecyclerView recyclerViewPhoto, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.btnNoHappen = btnNoHappen;
    this.btnSure = btnSure;
    this.btnUpdate = btnUpdate;
    this.btnUpdateTab = btnUpdateTab;
    this.llButton = llButton;
    this.llContent = llContent;
    this.llPhotoView = llPhotoView;
    this.loadingProgress = loadingProgress;
    this.photoLoad = photoLoad;
    this.photoView = photoView;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; parent only
    // supplies that root's layout params here.
    View root = inflater.inflate(R.layout.activity_check_data, parent, false);
    // Attaching calls addView on parent, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the error path reads it after a break.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if the four buttons are
      // found but ll_button is absent, id is R.id.ll_button at the break, and the later views are
      // never searched.
      id = R.id.btn_no_happen;
      Button btnNoHappen = rootView.findViewById(id);
      if (btnNoHappen == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update_tab;
      Button btnUpdateTab = rootView.findViewById(id);
      if (btnUpdateTab == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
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
      // Assigning to ProgressBar means a view with this ID but another class throws
      // ClassCastException here rather than reaching the null check.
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

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCheckDataBinding((LinearLayout) rootView, btnNoHappen, btnSure, btnUpdate,
          btnUpdateTab, llButton, llContent, llPhotoView, loadingProgress, photoLoad, photoView,
          recyclerViewPhoto, tvTabName);
    }
    // Builds the message from the resource name of the ID that failed, so a holder with a null
    // field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of the activity_qbsdk_web_view layout under a LinearLayout root: a
 * RelativeLayout at ID X5TbsView, two buttons, a LinearLayout and a ProgressBar. inflate builds
 * the tree and hands the root to bind. bind checks five IDs in a fixed order and throws for the
 * first one that is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityQbsdkWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the leading capital X of its ID R.id.X5TbsView, unlike the other fields.
   */
  @NonNull
  public final RelativeLayout X5TbsView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ProgressBar loadingProgress;

  private ActivityQbsdkWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout X5TbsView, @NonNull Button btnSubmit, @NonNull Button btnUpdate,
      @NonNull LinearLayout llButton, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.X5TbsView = X5TbsView;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.llButton = llButton;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQbsdkWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQbsdkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; a given parent only informs
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_qbsdk_web_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQbsdkWebViewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the error path after the labeled block reports the
    // view that failed.
    int id;
    missingId: {
      id = R.id.X5TbsView;
      RelativeLayout X5TbsView = rootView.findViewById(id);
      if (X5TbsView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // loading_progress is the last required view; a null here also leads to the error path with
      // this ID.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityQbsdkWebViewBinding((LinearLayout) rootView, X5TbsView, btnSubmit,
          btnUpdate, llButton, loadingProgress);
    }
    // Turns the numeric ID into a resource name, for example one ending in id/btn_update if that
    // button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

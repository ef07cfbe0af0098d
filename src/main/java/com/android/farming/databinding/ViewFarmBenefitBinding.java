/*
 * Wraps the view_farm_benefit layout, a RelativeLayout root holding a ProgressBar and a
 * LinearLayout, in a binding with typed fields. inflate builds the tree and passes the root to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first one
 * it cannot find, so a built binding has no null fields.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFarmBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBenefit;

  @NonNull
  public final LinearLayout webviewContentBenefit;

  private ViewFarmBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgressBenefit,
      @NonNull LinearLayout webviewContentBenefit) {
    this.rootView = rootView;
    this.loadingProgressBenefit = loadingProgressBenefit;
    this.webviewContentBenefit = webviewContentBenefit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_farm_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On a break, id holds the lookup that failed. The progress bar is checked before the
    // container, so if both are absent the progress bar's id is the one reported.
    missingId: {
      id = R.id.loading_progress_benefit;
      ProgressBar loadingProgressBenefit = rootView.findViewById(id);
      if (loadingProgressBenefit == null) {
        break missingId;
      }

      id = R.id.webview_content_benefit;
      LinearLayout webviewContentBenefit = rootView.findViewById(id);
      if (webviewContentBenefit == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the layout root is a RelativeLayout.
      return new ViewFarmBenefitBinding((RelativeLayout) rootView, loadingProgressBenefit,
          webviewContentBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

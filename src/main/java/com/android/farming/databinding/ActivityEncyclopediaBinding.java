/*
 * Binds the encyclopedia layout, a RelativeLayout holding a ProgressBar and a WebView, and exposes
 * both as final fields. inflate creates R.layout.activity_encyclopedia and hands the root to bind.
 * bind checks loading_progress before webview and throws with the resource name of the first one
 * missing, so a returned binding always holds both views.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityEncyclopediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the root with webview; the binding only holds the reference, and showing or hiding the
   * bar is left to callers.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final WebView webview;

  private ActivityEncyclopediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_encyclopedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEncyclopediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must also be a RelativeLayout for the
      // cast.
      return new ActivityEncyclopediaBinding((RelativeLayout) rootView, loadingProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

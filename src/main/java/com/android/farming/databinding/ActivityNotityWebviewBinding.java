/*
 * Binds the view tree of activity_notity_webview: a LinearLayout root with a button, two inner
 * layouts, a progress bar, a title TextView and a WebView. inflate creates the tree and hands it
 * to bind. bind checks each of the six IDs in order and builds the binding only when all are
 * present. Callers then reach each view through the final fields instead of calling findViewById.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityNotityWebviewBinding implements ViewBinding {
  /**
   * getRoot returns this; it is typed LinearLayout because bind casts the incoming root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view under btn_copy must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final WebView webview;

  private ActivityNotityWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llContent,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvContentTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.llButton = llButton;
    this.llContent = llContent;
    this.loadingProgress = loadingProgress;
    this.tvContentTitle = tvContentTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; when attachToParent is true it is added afterwards with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order, btn_copy first and webview last. The first null breaks out
    // with id left at that ID, so only one missing view is ever reported per call.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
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

      // The same loading_progress ID name appears in other layouts, but this lookup only searches
      // the tree passed to this bind.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Every local here passed its null check, so the private constructor receives only non-null
      // views.
      return new ActivityNotityWebviewBinding((LinearLayout) rootView, btnCopy, llButton, llContent,
          loadingProgress, tvContentTitle, webview);
    }
    // The exception message uses the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

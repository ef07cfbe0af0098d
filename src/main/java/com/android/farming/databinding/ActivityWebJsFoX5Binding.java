/*
 * Gives typed access to the five required views of the activity_web_js_fo_x5 layout. inflate turns
 * the layout into a view tree and hands it to bind. bind checks each id in a fixed order and
 * constructs the binding only if every view is present; otherwise it throws, naming the first view
 * that is missing.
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
import com.android.farming.X5.jsbridge.BridgeWebView;

public final class ActivityWebJsFoX5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebview;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * This is separate from loadingProgress: each ProgressBar is found under its own id, and the
   * layout must contain both.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewTopBar;

  private ActivityWebJsFoX5Binding(@NonNull RelativeLayout rootView,
      @NonNull BridgeWebView bridgeWebview, @NonNull LinearLayout llBar,
      @NonNull ProgressBar loadingProgress, @NonNull ProgressBar progressBar,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.bridgeWebview = bridgeWebview;
    this.llBar = llBar;
    this.loadingProgress = loadingProgress;
    this.progressBar = progressBar;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebJsFoX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebJsFoX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout params that match
    // parent. The actual attach happens below.
    View root = inflater.inflate(R.layout.activity_web_js_fo_x5, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebJsFoX5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the view that was not found.
      id = R.id.bridge_webview;
      // The generic findViewById result is checked against BridgeWebView on assignment. If a view
      // of another class carries this id, a ClassCastException is thrown here.
      BridgeWebView bridgeWebview = rootView.findViewById(id);
      if (bridgeWebview == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a RelativeLayout.
      return new ActivityWebJsFoX5Binding((RelativeLayout) rootView, bridgeWebview, llBar,
          loadingProgress, progressBar, viewTopBar);
    }
    // For example, a missing web view yields "Missing required view with ID:
    // com.android.farming:id/bridge_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

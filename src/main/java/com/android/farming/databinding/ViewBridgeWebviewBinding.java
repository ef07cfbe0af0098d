/*
 * Binds the layout view_bridge_webview, whose root must be a RelativeLayout, to direct references
 * to its bridge web view and loading progress bar. Callers get an instance in one of two ways:
 * inflate builds the view tree and then passes it to bind, or bind is called on a tree that
 * already exists. Either way each child is looked up once, and later code reads the public fields
 * instead of searching the tree again.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ViewBridgeWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebview;

  @NonNull
  public final ProgressBar loadingProgress;

  private ViewBridgeWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BridgeWebView bridgeWebview, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.bridgeWebview = bridgeWebview;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can read layout parameters from it, but attaching waits
    // for the next step; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bridge_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBridgeWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bridge_webview;
      BridgeWebView bridgeWebview = rootView.findViewById(id);
      if (bridgeWebview == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ViewBridgeWebviewBinding((RelativeLayout) rootView, bridgeWebview,
          loadingProgress);
    }
    // getResourceName turns the numeric id into the "package:id/name" form, so a missing progress
    // bar is reported by its name loading_progress rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

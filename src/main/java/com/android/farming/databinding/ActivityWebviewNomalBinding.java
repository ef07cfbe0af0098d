/*
 * Binds the activity_webview_nomal layout, which holds a title child wrapped in PublicTitleBinding
 * and a platform WebView. bind checks for the title view first, binds it, then looks up the
 * WebView, and builds the instance only when both are found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityWebviewNomalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the binding built from the view_title child, not the raw view.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  @NonNull
  public final WebView webview;

  private ActivityWebviewNomalBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicTitleBinding viewTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewNomalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is done separately below
    // when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_webview_nomal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewNomalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup, so it names the failing view when the block is left
      // early.
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Any exception from PublicTitleBinding.bind propagates from here before the WebView lookup
      // runs.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new ActivityWebviewNomalBinding((RelativeLayout) rootView, binding_viewTitle, webview);
    }
    // A missing web view, for example, gives "Missing required view with ID:
    // com.android.farming:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two required views of the activity_protocol layout: an included title section, exposed
 * as a nested PublicTitleBinding, and a WebView. The inflate overloads build the tree and call
 * bind. bind checks view_title and then webview, and throws naming the first one missing.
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

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the included title view; its children are reached through this object's
   * fields.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  @NonNull
  public final WebView webview;

  private ActivityProtocolBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned View is the layout root that bind expects, even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the bound root has another type.
      return new ActivityProtocolBinding((RelativeLayout) rootView, binding_viewTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

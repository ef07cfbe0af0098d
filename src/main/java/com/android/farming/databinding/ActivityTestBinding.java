/*
 * Binds a layout whose root is a FrameLayout holding a WebView to typed fields. inflate creates
 * the layout and passes it to bind, which checks the one required child.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final WebView mWebView;

  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFrameLayout,
      @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate so the parent still supplies layout parameters when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // mFrameLayout is the root itself, cast without a lookup, so it and rootView refer to the same
    // object, and a root of another type fails here with ClassCastException.
    FrameLayout mFrameLayout = (FrameLayout) rootView;

    int id = R.id.mWebView;
    WebView mWebView = rootView.findViewById(id);
    // This is the only required child; when it is absent the exception names its resource so the
    // layout mismatch is easy to locate.
    if (mWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityTestBinding((FrameLayout) rootView, mFrameLayout, mWebView);
  }
}

/*
 * Wraps the web_progress_horizontal layout, whose root is a ProgressBar, in a ViewBinding. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and pass the root to bind, which casts it and keeps it for getRoot.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class WebProgressHorizontalBinding implements ViewBinding {
  private final ProgressBar rootView;

  private WebProgressHorizontalBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static WebProgressHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebProgressHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the view is attached at most once, in
    // the next step.
    View root = inflater.inflate(R.layout.web_progress_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebProgressHorizontalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ProgressBar.
    return new WebProgressHorizontalBinding((ProgressBar) rootView);
  }
}

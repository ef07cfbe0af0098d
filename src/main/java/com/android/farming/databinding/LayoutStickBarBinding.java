/*
 * Wraps the layout_stick_bar layout, which exposes no child views, so the binding holds only its
 * LinearLayout root.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

import java.util.Objects;

public final class LayoutStickBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStickBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_stick_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickBarBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only checks are this null check, which throws
    // NullPointerException with the message rootView, and the cast below, which throws
    // ClassCastException if the root is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutStickBarBinding((LinearLayout) rootView);
  }
}

/*
 * Binds R.layout.activity_control_target, whose only bound view is its ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which just checks for null and wraps the root.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityControlTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityControlTargetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_control_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlTargetBinding bind(@NonNull View rootView) {
    // No findViewById calls here would dereference rootView, and casting null succeeds in Java.
    // Without this check, a null root would yield a binding that returns null from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityControlTargetBinding((ConstraintLayout) rootView);
  }
}

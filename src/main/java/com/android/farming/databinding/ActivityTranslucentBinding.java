/*
 * Wraps the translucent activity layout, whose root ConstraintLayout is the only view held, so
 * bind needs no child lookups and simply casts the root it is given.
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

public final class ActivityTranslucentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTranslucentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslucentBinding bind(@NonNull View rootView) {
    // The root is checked at run time despite the @NonNull annotation, so a null gives a
    // NullPointerException with the message rootView instead of failing later. A root of another
    // class fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTranslucentBinding((ConstraintLayout) rootView);
  }
}

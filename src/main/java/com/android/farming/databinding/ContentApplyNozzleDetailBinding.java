/*
 * Wraps the content_apply_nozzle_detail layout, whose root is a ConstraintLayout, and exposes only
 * that root because no child views are bound. inflate delegates to bind, which only checks for
 * null and casts.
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

public final class ContentApplyNozzleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentApplyNozzleDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentApplyNozzleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentApplyNozzleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the caller must supply a non-null parent,
    // which receives the view through addView.
    View root = inflater.inflate(R.layout.content_apply_nozzle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentApplyNozzleDetailBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail here instead of
    // yielding a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentApplyNozzleDetailBinding((ConstraintLayout) rootView);
  }
}

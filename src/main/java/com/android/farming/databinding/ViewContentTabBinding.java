/*
 * Wraps view_content_tab, a layout with a bare LinearLayout root. No children are bound, so bind
 * only checks and casts the root, and inflate is simply the layout inflation followed by that
 * check.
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

public final class ViewContentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewContentTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attach request is carried out by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_content_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentTabBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only failure bind reports itself, and
    // its message names the argument rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than LinearLayout throws ClassCastException at this cast.
    return new ViewContentTabBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the activity_data_update_compare layout, whose LinearLayout root has no child views
 * referenced by ID, so bind only checks the root and casts it.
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

public final class ActivityDataUpdateCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDataUpdateCompareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataUpdateCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataUpdateCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_update_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataUpdateCompareBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missingId block, so a null root is rejected
    // explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new ActivityDataUpdateCompareBinding((LinearLayout) rootView);
  }
}

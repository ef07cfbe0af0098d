/*
 * Wraps R.layout.view_task_location_pop, which exposes no child views. The binding holds only the
 * LinearLayout root, available through getRoot.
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

public final class ViewTaskLocationPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewTaskLocationPopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskLocationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskLocationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. addView attaches the root when asked, so a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_task_location_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskLocationPopBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only case rejected by name. A
    // non-LinearLayout root fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTaskLocationPopBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the activity_report_explain_activity layout, whose root is a LinearLayout, to an object
 * that carries only that root, since no child view is looked up. Both inflate methods build the
 * layout and end in bind, which checks the root and casts it.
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

public final class ActivityReportExplainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityReportExplainActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportExplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportExplainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_explain_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportExplainActivityBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null does not fail and would leave a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityReportExplainActivityBinding((LinearLayout) rootView);
  }
}

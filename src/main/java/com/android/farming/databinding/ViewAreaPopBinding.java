/*
 * Gives typed access to the view_area_pop layout, whose root is a LinearLayout with one required
 * TextView, iv_area. inflate creates the views and hands the root to bind, which either wraps them
 * or throws.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewAreaPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivArea;

  private ViewAreaPopBinding(@NonNull LinearLayout rootView, @NonNull TextView ivArea) {
    this.rootView = rootView;
    this.ivArea = ivArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAreaPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is attached to parent only when attachToParent is true, and in
   * that case parent must be non-null.
   */
  @NonNull
  public static ViewAreaPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_area_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAreaPopBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // With a single lookup, the throw is reached only when iv_area is absent from rootView and its
    // descendants, so the message always names that id.
    missingId: {
      id = R.id.iv_area;
      TextView ivArea = rootView.findViewById(R.id.iv_area);
      if (ivArea == null) {
        break missingId;
      }

      return new ViewAreaPopBinding((LinearLayout) rootView, ivArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the color-selection dialog layout, exposing its root RelativeLayout and the RecyclerView
 * inside it. Inflation feeds the root to bind, which checks that the list is present before
 * building the holder.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSelectColorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout fullView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewSelectColorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fullView = fullView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still provides layout
    // parameters. The view is added below only on request, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.view_select_color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectColorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for this view, so it can never be reported missing. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout fullView = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewSelectColorDialogBinding((RelativeLayout) rootView, fullView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_trainsignin layout in a typed holder with direct fields for its LinearLayout
 * root, one ImageView and one inner LinearLayout. Both inflate overloads end in bind, and bind can
 * also be called on a view tree that already exists. bind looks up each child by id and throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewTrainsigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreh;

  @NonNull
  public final LinearLayout refreshView;

  private ViewTrainsigninBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefreh,
      @NonNull LinearLayout refreshView) {
    this.rootView = rootView;
    this.ivRefreh = ivRefreh;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainsigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainsigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout parameters.
    // Attaching, when asked for, happens explicitly on the next lines, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_trainsignin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainsigninBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_refreh;
      ImageView ivRefreh = rootView.findViewById(id);
      if (ivRefreh == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      LinearLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root class throws ClassCastException at
      // this cast.
      return new ViewTrainsigninBinding((LinearLayout) rootView, ivRefreh, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three views of the view_nodata layout: an image, a text and the
 * LinearLayout around them, under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind, which finds each child by ID in order. bind throws a NullPointerException naming the
 * first absent ID, and casts the root only when all three are present.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewNodataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final TextView tvNodata;

  private ViewNodataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNodata,
      @NonNull LinearLayout llNodata, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.llNodata = llNodata;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Adding the root happens through addView only when
    // requested, and then a null parent would throw.
    View root = inflater.inflate(R.layout.view_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNodataBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID. If iv_nodata and ll_nodata resolve but tv_nodata does not,
    // the message names tv_nodata.
    int id;
    missingId: {
      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ViewNodataBinding((ConstraintLayout) rootView, ivNodata, llNodata, tvNodata);
    }
    // Converts the failing ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

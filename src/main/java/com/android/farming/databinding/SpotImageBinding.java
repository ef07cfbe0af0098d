/*
 * Binds the spot_image layout, a LinearLayout root with one ImageView. inflate creates the tree
 * and calls bind, which throws unless iv_spot is found.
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

public final class SpotImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpot;

  /**
   * Private so only bind can create an instance, after iv_spot has been found.
   */
  private SpotImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpot) {
    this.rootView = rootView;
    this.ivSpot = ivSpot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root itself; attachToParent true adds it afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.spot_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotImageBinding bind(@NonNull View rootView) {
    // Only one lookup, so any failure names iv_spot; the cast in the constructor call also
    // requires a LinearLayout root.
    int id;
    missingId: {
      id = R.id.iv_spot;
      ImageView ivSpot = rootView.findViewById(id);
      if (ivSpot == null) {
        break missingId;
      }

      return new SpotImageBinding((LinearLayout) rootView, ivSpot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

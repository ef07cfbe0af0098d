/*
 * Wraps the item_cure_map layout, a LinearLayout root with an image and a text view found by ID.
 * The root is also exposed as rlPrediction. inflate builds the tree and hands it to bind. bind
 * checks iv_image and then tv_name and throws a NullPointerException naming whichever is missing
 * first.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCureMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * The same object as rootView, so changes to its layout or visibility apply to the whole row.
   */
  @NonNull
  public final LinearLayout rlPrediction;

  @NonNull
  public final TextView tvName;

  private ItemCureMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout rlPrediction, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlPrediction = rlPrediction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCureMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCureMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cure_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCureMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it needs no check; because it comes after
      // the iv_image lookup, a missing iv_image stops bind before this cast runs.
      LinearLayout rlPrediction = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCureMapBinding((LinearLayout) rootView, ivImage, rlPrediction, tvName);
    }
    // Only iv_image or tv_name can be named here, since rlPrediction is never searched by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

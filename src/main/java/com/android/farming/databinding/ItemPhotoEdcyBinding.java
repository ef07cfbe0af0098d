/*
 * Wraps the item_photo_edcy layout: a LinearLayout root holding a ConstraintLayout, an ImageView
 * and a TextView, each found by ID. Both inflate methods funnel into bind, so an instance exists
 * only once all three children have been located.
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

public final class ItemPhotoEdcyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  private ItemPhotoEdcyBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clImg,
      @NonNull ImageView image, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.image = image;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoEdcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoEdcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // that parent without adding it yet; attaching is left to the addView step.
    View root = inflater.inflate(R.layout.item_photo_edcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoEdcyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type, so a view with this ID but another class fails with ClassCastException rather than
      // the exception below.
      id = R.id.cl_img;
      ConstraintLayout clImg = rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root passed to bind fails
      // here.
      return new ItemPhotoEdcyBinding((LinearLayout) rootView, clImg, image, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

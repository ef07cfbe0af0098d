/*
 * Exposes the four children of the item_riceblast_item layout, an ImageView, a LinearLayout and
 * two TextViews, under a ConstraintLayout root. The inflate path inflates that layout and forwards
 * its root to bind. bind finds each child by id and either returns a fully populated binding or
 * throws NullPointerException naming the first absent id.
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

public final class ItemRiceblastItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView pointName;

  @NonNull
  public final TextView tvState;

  private ItemRiceblastItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llRight, @NonNull TextView pointName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.image = image;
    this.llRight = llRight;
    this.pointName = pointName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiceblastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiceblastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; the addView below is what attaches
    // it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_riceblast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiceblastItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the id
    // whose view was null, e.g. R.id.ll_right if image was found but ll_right was not.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.point_name;
      TextView pointName = rootView.findViewById(id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor receives four non-null children.
      return new ItemRiceblastItemBinding((ConstraintLayout) rootView, image, llRight, pointName,
          tvState);
    }
    // Builds the error text from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the item_samle layout, whose root is a CardView. inflate creates the
 * view tree and passes its root to bind. bind takes the root itself as the cardView field without
 * a lookup, then finds a second CardView and four further children by id, throwing on the first
 * one absent. All fields are final and set in the constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSamleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The layout root itself, the same object as getRoot returns, not a child found by id.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Differs from cardView only by letter case; this one is a child looked up by R.id.cardview.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvDiscernName;

  private ItemSamleBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CardView cardview, @NonNull ImageView image, @NonNull TextView tvAddress,
      @NonNull TextView tvCrop, @NonNull TextView tvDiscernName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardview = cardview;
    this.image = image;
    this.tvAddress = tvAddress;
    this.tvCrop = tvCrop;
    this.tvDiscernName = tvDiscernName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSamleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSamleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the explicit addView below handles attachment
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_samle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSamleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-id message.
      CardView cardView = (CardView) rootView;

      // From here on, a null lookup leaves id set to the missing view's id for the message below.
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = rootView.findViewById(id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_discern_name;
      TextView tvDiscernName = rootView.findViewById(id);
      if (tvDiscernName == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once, already cast, as the public
      // cardView field.
      return new ItemSamleBinding((CardView) rootView, cardView, cardview, image, tvAddress, tvCrop,
          tvDiscernName);
    }
    // For example, if cardview and image exist but tv_address does not, the message names
    // tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

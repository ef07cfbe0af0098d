/*
 * Binds the root LinearLayout of R.layout.item_price_movements to three TextViews and one
 * ImageView, each stored under the capitalized name of its id. inflate builds the tree and passes
 * it to bind. bind checks all four ids in order, then either builds the binding or throws, naming
 * the first one it could not find.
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

public final class ItemPriceMovementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Dishes;

  /**
   * This is the only image child. Its value is cast from findViewById, so the view with this id
   * must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView Movements;

  @NonNull
  public final TextView Price;

  @NonNull
  public final TextView UploadTime;

  private ItemPriceMovementsBinding(@NonNull LinearLayout rootView, @NonNull TextView Dishes,
      @NonNull ImageView Movements, @NonNull TextView Price, @NonNull TextView UploadTime) {
    this.rootView = rootView;
    this.Dishes = Dishes;
    this.Movements = Movements;
    this.Price = Price;
    this.UploadTime = UploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach the view, so parent only sets layout params. The addView
    // below attaches the view, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_price_movements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceMovementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // Dishes is checked first. If Dishes and Price are both absent, only Dishes appears in the
      // exception message.
      id = R.id.Dishes;
      TextView Dishes = rootView.findViewById(id);
      if (Dishes == null) {
        break missingId;
      }

      id = R.id.Movements;
      // A view with this id that is not an ImageView throws a ClassCastException at this
      // assignment, not the missing-view exception.
      ImageView Movements = rootView.findViewById(id);
      if (Movements == null) {
        break missingId;
      }

      id = R.id.Price;
      TextView Price = rootView.findViewById(id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.UploadTime;
      TextView UploadTime = rootView.findViewById(id);
      if (UploadTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once every child has been found.
      return new ItemPriceMovementsBinding((LinearLayout) rootView, Dishes, Movements, Price,
          UploadTime);
    }
    // The message uses the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

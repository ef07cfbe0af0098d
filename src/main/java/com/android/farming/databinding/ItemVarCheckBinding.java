/*
 * Binds the item_var_check layout, whose root is a CardView, to typed fields, three of them the
 * project's MyTextView widget. inflate builds the tree and calls bind. bind takes cardView from
 * the root, then finds the icon and the three text views by ID in order. It returns one holder, or
 * throws a NullPointerException naming the first missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemVarCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final MyTextView number;

  @NonNull
  public final MyTextView plant;

  /**
   * Private; instances come only from bind after every lookup has passed.
   */
  private ItemVarCheckBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivRight, @NonNull MyTextView name, @NonNull MyTextView number,
      @NonNull MyTextView plant) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRight = ivRight;
    this.name = name;
    this.number = number;
    this.plant = plant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVarCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVarCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_var_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVarCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the root directly, so it needs no null check and cannot be the reported ID; the root
      // must be a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.name;
      // Cast to MyTextView, so a plain TextView under this ID would throw ClassCastException
      // rather than the missing-view error.
      MyTextView name = (MyTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      MyTextView number = (MyTextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.plant;
      MyTextView plant = (MyTextView) rootView.findViewById(id);
      if (plant == null) {
        break missingId;
      }

      // cardView and the cast rootView are the same object.
      return new ItemVarCheckBinding((CardView) rootView, cardView, ivRight, name, number, plant);
    }
    // Example: without R.id.plant, the message ends with package:id/plant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

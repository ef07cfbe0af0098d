/*
 * Binds the item_fertilizer layout, whose root is a CardView, and exposes its title and value text
 * views, an ImageView and two more MyTextViews as final fields. The inflate overloads create the
 * tree and pass its root to bind. bind casts the root, finds each child by id, and either builds
 * the binding or throws, naming the first child it could not find. The root is reachable twice,
 * through getRoot and through the public cardView field, and both point at the same object.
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
import com.android.farming.widget.MyTextView;

public final class ItemFertilizerBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind passes the already cast root for both this and rootView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as the app's MyTextView, so the view with this id must be of that class or bind fails on
   * the cast.
   */
  @NonNull
  public final MyTextView company;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MyTextView number;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final MyTextView value1;

  @NonNull
  public final MyTextView value2;

  @NonNull
  public final MyTextView value3;

  private ItemFertilizerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MyTextView company, @NonNull ImageView ivRight, @NonNull MyTextView number,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull MyTextView value1, @NonNull MyTextView value2, @NonNull MyTextView value3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.company = company;
    this.ivRight = ivRight;
    this.number = number;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFertilizerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFertilizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new CardView rather than the parent; the parent
    // is used only to build matching LayoutParams.
    View root = inflater.inflate(R.layout.item_fertilizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFertilizerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a CardView throws
      // ClassCastException even when every child is present, and no missing-id message is
      // produced.
      final CardView cardView = (CardView) rootView;

      id = R.id.company;
      // The result is cast to MyTextView on assignment; a view with this id of another class
      // throws ClassCastException instead of breaking out.
      MyTextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.number;
      MyTextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.value1;
      MyTextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      MyTextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      MyTextView value3 = rootView.findViewById(id);
      if (value3 == null) {
        break missingId;
      }

      // Both the first and second constructor arguments refer to the root view, so rootView and
      // cardView end up equal.
      return new ItemFertilizerBinding((CardView) rootView, cardView, company, ivRight, number,
          title1, title2, title3, value1, value2, value3);
    }
    // Example: if company and iv_right exist but number does not, id is R.id.number and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_control_target layout, whose root is itself a CardView holding two MyTextView
 * children, company and number. inflate creates the tree and passes it to bind, which checks both
 * children and throws a NullPointerException naming the first one missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemControlTargetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind takes it from the root rather than looking it up by
   * ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MyTextView company;

  @NonNull
  public final MyTextView number;

  private ItemControlTargetBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MyTextView company, @NonNull MyTextView number) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.company = company;
    this.number = number;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched, so there is no ID check for it; a root that is not
      // a CardView throws ClassCastException here, before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.company;
      MyTextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.number;
      MyTextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      return new ItemControlTargetBinding((CardView) rootView, cardView, company, number);
    }
    // Reached only when company or number is missing; id still holds the one that failed, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

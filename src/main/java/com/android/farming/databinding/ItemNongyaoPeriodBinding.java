/*
 * Binds one item_nongyao_period card to typed fields. inflate builds the layout from XML and hands
 * its root to bind. bind casts the root to CardView, then resolves nine children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. Otherwise it hands all the
 * views to the private constructor. name and value1 are MyTextView, and the rest are TextView or,
 * for ivRight, ImageView.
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

public final class ItemNongyaoPeriodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dose;

  /**
   * The only ImageView in this binding; like every field it is checked by bind and never null.
   */
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final MyTextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  /**
   * Private, so instances exist only after bind has confirmed each view; parameter order must
   * match the call in bind.
   */
  private ItemNongyaoPeriodBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView dose, @NonNull ImageView ivRight, @NonNull MyTextView name,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull MyTextView value1, @NonNull TextView value2, @NonNull TextView value3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dose = dose;
    this.ivRight = ivRight;
    this.name = name;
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
  public static ItemNongyaoPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNongyaoPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflater always returns the item
    // root that bind expects.
    View root = inflater.inflate(R.layout.item_nongyao_period, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNongyaoPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of the wrong type throws a ClassCastException
      // before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.dose;
      TextView dose = rootView.findViewById(id);
      if (dose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The layout must declare name as MyTextView, or this assignment fails with a
      // ClassCastException.
      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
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
      TextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = rootView.findViewById(id);
      if (value3 == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root fills both rootView and cardView.
      return new ItemNongyaoPeriodBinding((CardView) rootView, cardView, dose, ivRight, name,
          title1, title2, title3, value1, value2, value3);
    }
    // For example, if only value3 is absent, the eight earlier lookups pass, id holds R.id.value3,
    // and the exception message ends with its resource name, such as
    // "com.android.farming:id/value3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

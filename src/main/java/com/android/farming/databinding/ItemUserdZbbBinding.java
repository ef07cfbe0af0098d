/*
 * Binds the item_userd_zbb layout, whose root is a CardView, to typed fields. inflate builds the
 * tree and calls bind. bind takes cardView from the root itself, then finds six descendants by ID
 * and null-checks each in turn. It returns one holder of final fields, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemUserdZbbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ItemUserdZbbBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llState, @NonNull TextView tvAmount,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llAmount = llAmount;
    this.llState = llState;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserdZbbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserdZbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent yields layout params only; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_userd_zbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserdZbbBinding bind(@NonNull View rootView) {
    // id is left unassigned until the first lookup. The cardView step cannot break, so every break
    // happens after id is set, as Java's definite-assignment rule requires for the getResourceName
    // call below.
    int id;
    missingId: {
      // The root itself, not a lookup, so it is never reported missing; a non-CardView root throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.ll_amount;
      LinearLayout llAmount = (LinearLayout) rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = (LinearLayout) rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and cardView refer to the same CardView object here.
      return new ItemUserdZbbBinding((CardView) rootView, cardView, llAmount, llState, tvAmount,
          tvName, tvState, tvTime);
    }
    // Example: if ll_state is absent, the message ends with package:id/ll_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

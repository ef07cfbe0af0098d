/*
 * Binds the item_var_production layout, whose root is a CardView, to typed fields, including three
 * MyTextView widgets and a LinearLayout. inflate builds the tree and passes the root to bind. bind
 * takes cardView from the root itself and looks up the other five views by ID, null-checking each
 * in order. It returns a holder of final fields or throws a NullPointerException naming the first
 * absent ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemVarProductionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MyTextView company;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final MyTextView number;

  @NonNull
  public final MyTextView plant;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private ItemVarProductionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MyTextView company, @NonNull ImageView ivRight, @NonNull LinearLayout llDetail,
      @NonNull MyTextView number, @NonNull MyTextView plant) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.company = company;
    this.ivRight = ivRight;
    this.llDetail = llDetail;
    this.number = number;
    this.plant = plant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVarProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVarProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true, addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_var_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVarProductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up, so it never triggers a break; also, id is first assigned after this line,
      // which the error path relies on.
      CardView cardView = (CardView) rootView;

      id = R.id.company;
      MyTextView company = (MyTextView) rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      // A ClassCastException here means ll_detail exists but is not a LinearLayout, which differs
      // from the missing-view error.
      LinearLayout llDetail = (LinearLayout) rootView.findViewById(id);
      if (llDetail == null) {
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

      // Reached only when all five lookups succeeded; cardView and the cast rootView are one
      // object.
      return new ItemVarProductionBinding((CardView) rootView, cardView, company, ivRight, llDetail,
          number, plant);
    }
    // Example: if company is absent, id holds R.id.company and the message ends with
    // package:id/company.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

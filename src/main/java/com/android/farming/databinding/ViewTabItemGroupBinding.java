/*
 * Wraps R.layout.view_tab_item_group, whose RelativeLayout root holds a CardView (card_view) and a
 * LinearLayout (ll_item_content). inflate builds the tree and passes it to bind. bind resolves
 * both children and throws if either is absent, so an instance only exists with every field
 * non-null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewTabItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llItemContent;

  private ViewTabItemGroupBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llItemContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llItemContent = llItemContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added. Adding is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card_view first, then ll_item_content, and id is overwritten before each one. If
    // card_view is missing, the message names card_view and the second lookup never runs.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_item_content;
      LinearLayout llItemContent = rootView.findViewById(id);
      if (llItemContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a RelativeLayout,
      // which can happen when bind is called directly on another tree.
      return new ViewTabItemGroupBinding((RelativeLayout) rootView, cardView, llItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root ConstraintLayout of R.layout.item_select_color to two CardViews and an ImageView.
 * inflate creates the tree and hands it to bind. bind finds the three ids in order and either
 * returns a binding with all fields set or throws naming the first missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This is a second CardView looked up by its own id. Both card fields refer to distinct views
   * unless the layout gives them the same id.
   */
  @NonNull
  public final CardView cardViewCenter;

  @NonNull
  public final ImageView ivMore;

  private ItemSelectColorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardViewCenter, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewCenter = cardViewCenter;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout, so callers can use ConstraintLayout methods on it
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // card_view is checked first, then card_view_center, then iv_more. A layout missing the last
      // two reports only card_view_center.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_center;
      CardView cardViewCenter = rootView.findViewById(id);
      if (cardViewCenter == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemSelectColorBinding((ConstraintLayout) rootView, cardView, cardViewCenter,
          ivMore);
    }
    // The full resource name of the missing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_select_com_expert layout, whose root is a RelativeLayout, and exposes cardView,
 * ivDelete, llNmae and tvName as public final fields. inflate creates the tree and delegates to
 * bind. bind looks each id up beneath the root and calls the private constructor only after all
 * four are found, so every instance holds four non-null views.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectComExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final LinearLayout llNmae;

  @NonNull
  public final TextView tvName;

  private ItemSelectComExpertBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout ivDelete, @NonNull LinearLayout llNmae, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDelete = ivDelete;
    this.llNmae = llNmae;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectComExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout parameters from,
    // and the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectComExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_com_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectComExpertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      // findViewById is generic, so the result is cast to RelativeLayout on assignment. A view of
      // another class under iv_delete throws ClassCastException instead of reaching the null
      // check.
      RelativeLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_nmae;
      LinearLayout llNmae = rootView.findViewById(id);
      if (llNmae == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectComExpertBinding((RelativeLayout) rootView, cardView, ivDelete, llNmae,
          tvName);
    }
    // Example: if card_view and iv_delete are found but ll_nmae is not, id still holds
    // R.id.ll_nmae when the block is left. getResourceName then turns it into the resource's name
    // for the message, and tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

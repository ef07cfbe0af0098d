/*
 * Binds the item_com_tag2 layout, a RelativeLayout root containing a CardView with id card_view
 * and a text view with id tv_name. inflate builds the tree and hands it to bind. bind finds both
 * views once and throws a NullPointerException naming the first id it cannot find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemComTag2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike in ItemCheckRecordBinding, the card here is a child found by id, not the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvName;

  private ItemComTag2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand only when attachToParent is true; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_com_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComTag2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's root type, or a ClassCastException
      // follows.
      return new ItemComTag2Binding((RelativeLayout) rootView, cardView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

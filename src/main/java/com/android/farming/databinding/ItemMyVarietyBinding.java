/*
 * Ties the item_my_variety layout to a CardView root and four child views found inside it, and
 * also exposes the root as cardView. The inflate overloads inflate the layout, attach it only when
 * asked and delegate to bind. bind checks each child and throws a NullPointerException naming the
 * first missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemMyVarietyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Holds the same instance as the private root, since bind derives both from rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvType;

  private ItemMyVarietyBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull CardView cardView, @NonNull RelativeLayout rlTab1, @NonNull TextView text1,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardView = cardView;
    this.rlTab1 = rlTab1;
    this.text1 = text1;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVarietyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; otherwise the addView call below
    // throws.
    View root = inflater.inflate(R.layout.item_my_variety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVarietyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root is cast only after btn_delete is found, so a layout missing btn_delete reports
      // that id even when its root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.rl_tab1;
      RelativeLayout rlTab1 = rootView.findViewById(id);
      if (rlTab1 == null) {
        break missingId;
      }

      // text1 is resolved through this app's R.id, not android.R.id.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemMyVarietyBinding((CardView) rootView, btnDelete, cardView, rlTab1, text1,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

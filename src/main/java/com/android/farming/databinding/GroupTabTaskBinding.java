/*
 * Binds the group_tab_task layout, which holds a card, a switch image, an item container and a
 * crop text view under a LinearLayout root. The inflate overloads produce the view tree and pass
 * it to bind. bind finds the four children by id in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class GroupTabTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCrop;

  /**
   * Private so that the only way to obtain an instance is through bind's null checks.
   */
  private GroupTabTaskBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llItem, @NonNull TextView tvCrop) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSwitch = ivSwitch;
    this.llItem = llItem;
    this.tvCrop = tvCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTabTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTabTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the root; a later addView attaches it and
    // needs the parent to be non-null.
    View root = inflater.inflate(R.layout.group_tab_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTabTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If card_view and iv_switch were present but ll_item was missing, id would hold
      // R.id.ll_item at the break and tv_crop would not be searched for.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = rootView.findViewById(id);
      if (tvCrop == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new GroupTabTaskBinding((LinearLayout) rootView, cardView, ivSwitch, llItem, tvCrop);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

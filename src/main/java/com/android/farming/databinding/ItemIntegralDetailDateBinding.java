/*
 * Binds the item_integral_detail_date layout: a CardView root, exposed both privately and as the
 * public cardView field, plus an image, the ll_item container and two TextViews. Each inflate
 * overload inflates the layout and forwards the root to bind. bind casts the root, then looks up
 * image, ll_item, tn_name and tv_num in order. It throws on the first id that is missing;
 * otherwise it stores all of them through the private constructor.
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

public final class ItemIntegralDetailDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root, not a child: bind sets it from the cast root view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Bound from R.id.tn_name, so this field and that id must change together.
   */
  @NonNull
  public final TextView tnName;

  @NonNull
  public final TextView tvNum;

  private ItemIntegralDetailDateBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull LinearLayout llItem, @NonNull TextView tnName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.llItem = llItem;
    this.tnName = tnName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDetailDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralDetailDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; attaching happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_integral_detail_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDetailDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Any root that is not a CardView throws ClassCastException here, before any child is
      // searched.
      CardView cardView = (CardView) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Children are searched in this order, so if both ll_item and tn_name are missing, the
      // message names ll_item.
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tn_name;
      TextView tnName = rootView.findViewById(id);
      if (tnName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast again for the constructor, and both casts yield the same object, so
      // rootView and cardView are identical.
      return new ItemIntegralDetailDateBinding((CardView) rootView, cardView, image, llItem, tnName,
          tvNum);
    }
    // Produces a message naming the resource that failed, taken from the id last assigned inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

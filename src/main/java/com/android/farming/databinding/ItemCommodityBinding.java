/*
 * Binds R.layout.item_commodity, a CardView root containing a ConstraintLayout, an ImageView and
 * six TextViews, into eight final fields. Both inflate overloads build the view tree and pass its
 * root to bind, which is the only caller of the private constructor. bind checks the eight
 * children in order and throws a NullPointerException with the resource name of the first one
 * absent. As a result, every field of a returned binding refers to a view found in the root's
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCommodityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvUnit;

  private ItemCommodityBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView image, @NonNull TextView tvIntroduction, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRent, @NonNull TextView tvSpecs,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.image = image;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRent = tvRent;
    this.tvSpecs = tvSpecs;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; the root is added to the parent below only when
    // attachToParent is true, so a null parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.item_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order: cl_top, image, then the six TextViews. If tv_price and tv_unit
    // are both absent, the block is left after the fourth success, with id set to R.id.tv_price,
    // and tv_rent, tv_specs and tv_unit are never searched.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = (TextView) rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = (TextView) rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = (TextView) rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast matches getRoot's CardView return type and throws ClassCastException for any
      // other root class.
      return new ItemCommodityBinding((CardView) rootView, clTop, image, tvIntroduction, tvName,
          tvPrice, tvRent, tvSpecs, tvUnit);
    }
    // Only the first missing ID is reported, so fixing one absent view can reveal the next one on
    // the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_pestici layout, whose root is itself a CardView, to that card plus ten children:
 * two ImageViews, a LinearLayout and seven TextViews. inflate creates the tree from
 * R.layout.item_pestici and passes the root to bind. bind takes the card from the root by a cast
 * rather than a lookup. It then resolves the ten children by ID in order and throws a
 * NullPointerException on the first absent one. In the resulting binding, the cardView field and
 * getRoot return the same object.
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

public final class ItemPesticiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, set from the root cast in bind, so it gives public access to the
   * root as a CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageJiant;

  @NonNull
  public final ImageView imageShanchu;

  @NonNull
  public final LinearLayout llTiaozhuan;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvHuzhibian;

  @NonNull
  public final TextView tvHuzhu;

  @NonNull
  public final TextView tvJiatingzhu;

  @NonNull
  public final TextView tvQuxiang;

  @NonNull
  public final TextView tvXiangqing;

  @NonNull
  public final TextView tvZhongzhi;

  private ItemPesticiBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageJiant, @NonNull ImageView imageShanchu,
      @NonNull LinearLayout llTiaozhuan, @NonNull TextView name, @NonNull TextView tvHuzhibian,
      @NonNull TextView tvHuzhu, @NonNull TextView tvJiatingzhu, @NonNull TextView tvQuxiang,
      @NonNull TextView tvXiangqing, @NonNull TextView tvZhongzhi) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageJiant = imageJiant;
    this.imageShanchu = imageShanchu;
    this.llTiaozhuan = llTiaozhuan;
    this.name = name;
    this.tvHuzhibian = tvHuzhibian;
    this.tvHuzhu = tvHuzhu;
    this.tvJiatingzhu = tvJiatingzhu;
    this.tvQuxiang = tvQuxiang;
    this.tvXiangqing = tvXiangqing;
    this.tvZhongzhi = tvZhongzhi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPesticiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the XML are not applied until the card
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPesticiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it instead, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pestici, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPesticiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The card is the root, so there is no ID lookup for it. A root that is not a CardView
      // throws ClassCastException here, before any child is checked.
      CardView cardView = (CardView) rootView;

      // This is the first assignment to id and it comes before any break, so id is always set when
      // the failure path reads it.
      id = R.id.image_jiant;
      ImageView imageJiant = rootView.findViewById(id);
      if (imageJiant == null) {
        break missingId;
      }

      id = R.id.image_shanchu;
      ImageView imageShanchu = rootView.findViewById(id);
      if (imageShanchu == null) {
        break missingId;
      }

      id = R.id.ll_tiaozhuan;
      LinearLayout llTiaozhuan = rootView.findViewById(id);
      if (llTiaozhuan == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_huzhibian;
      TextView tvHuzhibian = rootView.findViewById(id);
      if (tvHuzhibian == null) {
        break missingId;
      }

      id = R.id.tv_huzhu;
      TextView tvHuzhu = rootView.findViewById(id);
      if (tvHuzhu == null) {
        break missingId;
      }

      id = R.id.tv_jiatingzhu;
      TextView tvJiatingzhu = rootView.findViewById(id);
      if (tvJiatingzhu == null) {
        break missingId;
      }

      id = R.id.tv_quxiang;
      TextView tvQuxiang = rootView.findViewById(id);
      if (tvQuxiang == null) {
        break missingId;
      }

      id = R.id.tv_xiangqing;
      TextView tvXiangqing = rootView.findViewById(id);
      if (tvXiangqing == null) {
        break missingId;
      }

      id = R.id.tv_zhongzhi;
      TextView tvZhongzhi = rootView.findViewById(id);
      if (tvZhongzhi == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both card arguments are the same
      // object.
      return new ItemPesticiBinding((CardView) rootView, cardView, imageJiant, imageShanchu,
          llTiaozhuan, name, tvHuzhibian, tvHuzhu, tvJiatingzhu, tvQuxiang, tvXiangqing, tvZhongzhi);
    }
    // Example: if image_jiant and image_shanchu are found but ll_tiaozhuan is not, id holds
    // R.id.ll_tiaozhuan and the message ends in id/ll_tiaozhuan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_farmers layout, whose root is a CardView, to one image pair, a LinearLayout and
 * seven TextViews. The cardView field is the root itself rather than a looked-up child, so it and
 * getRoot return the same object. inflate builds the tree unattached, attaches on request, and
 * calls bind. bind casts the root first, then resolves the ten children in order and throws at the
 * first absent ID.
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

public final class ItemFarmersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root passed to bind, not from an ID lookup, so it can never be reported missing
   * and is always identical to rootView.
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
  public final TextView tvCity;

  @NonNull
  public final TextView tvHuzhibian;

  @NonNull
  public final TextView tvJiatingzhu;

  @NonNull
  public final TextView tvNzwzwqk;

  @NonNull
  public final TextView tvQuxiang;

  @NonNull
  public final TextView tvZhongzhi;

  /**
   * Seven TextView parameters follow one another, so a swap between this list and the call in bind
   * would still compile; the two orders must stay aligned.
   */
  private ItemFarmersBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageJiant, @NonNull ImageView imageShanchu,
      @NonNull LinearLayout llTiaozhuan, @NonNull TextView name, @NonNull TextView tvCity,
      @NonNull TextView tvHuzhibian, @NonNull TextView tvJiatingzhu, @NonNull TextView tvNzwzwqk,
      @NonNull TextView tvQuxiang, @NonNull TextView tvZhongzhi) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageJiant = imageJiant;
    this.imageShanchu = imageShanchu;
    this.llTiaozhuan = llTiaozhuan;
    this.name = name;
    this.tvCity = tvCity;
    this.tvHuzhibian = tvHuzhibian;
    this.tvJiatingzhu = tvJiatingzhu;
    this.tvNzwzwqk = tvNzwzwqk;
    this.tvQuxiang = tvQuxiang;
    this.tvZhongzhi = tvZhongzhi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFarmersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the CardView root, which bind needs for its casts.
    View root = inflater.inflate(R.layout.item_farmers, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root that is not a CardView throws
      // ClassCastException at once, not the missing-view exception.
      CardView cardView = (CardView) rootView;

      // From here, each lookup sets id first, so a break names the exact failing ID; if
      // image_shanchu is absent, image_jiant has passed and image_shanchu is reported.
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

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_huzhibian;
      TextView tvHuzhibian = rootView.findViewById(id);
      if (tvHuzhibian == null) {
        break missingId;
      }

      id = R.id.tv_jiatingzhu;
      TextView tvJiatingzhu = rootView.findViewById(id);
      if (tvJiatingzhu == null) {
        break missingId;
      }

      id = R.id.tv_nzwzwqk;
      TextView tvNzwzwqk = rootView.findViewById(id);
      if (tvNzwzwqk == null) {
        break missingId;
      }

      id = R.id.tv_quxiang;
      TextView tvQuxiang = rootView.findViewById(id);
      if (tvQuxiang == null) {
        break missingId;
      }

      id = R.id.tv_zhongzhi;
      TextView tvZhongzhi = rootView.findViewById(id);
      if (tvZhongzhi == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view, which is why cardView and
      // getRoot share one object.
      return new ItemFarmersBinding((CardView) rootView, cardView, imageJiant, imageShanchu,
          llTiaozhuan, name, tvCity, tvHuzhibian, tvJiatingzhu, tvNzwzwqk, tvQuxiang, tvZhongzhi);
    }
    // The first failing ID's resource name is built into the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

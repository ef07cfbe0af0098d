/*
 * Wraps the item_recog layout, whose root is a CardView, with two ImageViews, a LinearLayout, a
 * TextView and five MyTextView children. The inflate methods build the tree and pass it to bind;
 * bind first takes the root itself as the cardView field, then finds the other nine children by ID
 * in constructor order, returning a holder only when all are found.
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
import com.android.farming.widget.MyTextView;

public final class ItemRecogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView: bind casts the root and passes it for both parameters,
   * so no cardView lookup by ID takes place.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageJiant;

  @NonNull
  public final ImageView imageShanchu;

  @NonNull
  public final LinearLayout llTiaozhuan;

  /**
   * Five fields use MyTextView; the view at each of their IDs must be a MyTextView or subclass,
   * while tv_quxiang only has to be a TextView.
   */
  @NonNull
  public final MyTextView name;

  @NonNull
  public final MyTextView tvDengjizheng;

  @NonNull
  public final MyTextView tvLeix;

  @NonNull
  public final MyTextView tvMingcheng;

  @NonNull
  public final TextView tvQuxiang;

  @NonNull
  public final MyTextView tvYouxiaoqi;

  private ItemRecogBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageJiant, @NonNull ImageView imageShanchu,
      @NonNull LinearLayout llTiaozhuan, @NonNull MyTextView name,
      @NonNull MyTextView tvDengjizheng, @NonNull MyTextView tvLeix, @NonNull MyTextView tvMingcheng,
      @NonNull TextView tvQuxiang, @NonNull MyTextView tvYouxiaoqi) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageJiant = imageJiant;
    this.imageShanchu = imageShanchu;
    this.llTiaozhuan = llTiaozhuan;
    this.name = name;
    this.tvDengjizheng = tvDengjizheng;
    this.tvLeix = tvLeix;
    this.tvMingcheng = tvMingcheng;
    this.tvQuxiang = tvQuxiang;
    this.tvYouxiaoqi = tvYouxiaoqi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; the addView below does that
    // when requested, and needs parent non-null then.
    View root = inflater.inflate(R.layout.item_recog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CardView before the labeled block, so a root of any other type fails with
   * ClassCastException before any child is looked up.
   */
  @NonNull
  public static ItemRecogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView cardView = (CardView) rootView;

    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view; e.g. a missing
    // tv_leix is reported after image_jiant through tv_dengjizheng have been found, and the last
    // three lookups are skipped.
    missingId: {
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
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_dengjizheng;
      MyTextView tvDengjizheng = rootView.findViewById(id);
      if (tvDengjizheng == null) {
        break missingId;
      }

      id = R.id.tv_leix;
      MyTextView tvLeix = rootView.findViewById(id);
      if (tvLeix == null) {
        break missingId;
      }

      id = R.id.tv_mingcheng;
      MyTextView tvMingcheng = rootView.findViewById(id);
      if (tvMingcheng == null) {
        break missingId;
      }

      id = R.id.tv_quxiang;
      TextView tvQuxiang = rootView.findViewById(id);
      if (tvQuxiang == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqi;
      MyTextView tvYouxiaoqi = rootView.findViewById(id);
      if (tvYouxiaoqi == null) {
        break missingId;
      }

      // All nine lookups succeeded; with several MyTextView arguments in a row, the order must
      // follow the constructor's parameters, as a swap would still compile.
      return new ItemRecogBinding((CardView) rootView, cardView, imageJiant, imageShanchu,
          llTiaozhuan, name, tvDengjizheng, tvLeix, tvMingcheng, tvQuxiang, tvYouxiaoqi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

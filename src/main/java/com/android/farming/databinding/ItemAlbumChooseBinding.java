/*
 * Gives typed access to the views of the item_album_choose layout, whose root is a RelativeLayout.
 * The inflate overloads build the tree and hand it to bind, which finds six child views by id in a
 * fixed order. bind passes them with the root to the private constructor. If any child is missing,
 * bind throws a NullPointerException naming the first one not found, so a returned binding has
 * every field set.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemAlbumChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageP;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout reInit;

  @NonNull
  public final MyTextView tvTitle;

  private ItemAlbumChooseBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull ImageView imageP, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout reInit, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.imageP = imageP;
    this.llContent = llContent;
    this.reInit = reInit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root even when parent is given. parent
    // only supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_album_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumChooseBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    // cardView is a child found by id, not the root, so it gets the same null check as every other
    // view here.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_p;
      ImageView imageP = rootView.findViewById(id);
      if (imageP == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.re_init;
      RelativeLayout reInit = rootView.findViewById(id);
      if (reInit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here, after all six lookups.
      return new ItemAlbumChooseBinding((RelativeLayout) rootView, cardView, image, imageP,
          llContent, reInit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

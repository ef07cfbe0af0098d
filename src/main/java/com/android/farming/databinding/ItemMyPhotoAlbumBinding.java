/*
 * Holds typed references to the root and eight child views of the item_my_photo_album layout. The
 * inflate overloads create the tree from that layout and pass its root to bind, which resolves the
 * children in a fixed order and builds the binding only when all eight are found. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the views of the
 * one tree it was built from.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.RatioRelativeLayout;

public final class ItemMyPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageP;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout reInit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RatioRelativeLayout viewRation;

  private ItemMyPhotoAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageP, @NonNull RelativeLayout llContent,
      @NonNull RelativeLayout reInit, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull RatioRelativeLayout viewRation) {
    this.rootView = rootView;
    this.image = image;
    this.imageP = imageP;
    this.llContent = llContent;
    this.reInit = reInit;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewRation = viewRation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_photo_album, parent, false);
    // Because inflation used false and attaching is done by hand, parent must be non-null whenever
    // attachToParent is true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPhotoAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, if findViewById returns null, the name built
      // after the block is the one that failed; for example, a missing re_init stops the block
      // after image, image_p and ll_content have been found.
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
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.re_init;
      RelativeLayout reInit = rootView.findViewById(id);
      if (reInit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_ration;
      RatioRelativeLayout viewRation = rootView.findViewById(id);
      if (viewRation == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens last, after every child check has passed.
      return new ItemMyPhotoAlbumBinding((RelativeLayout) rootView, image, imageP, llContent,
          reInit, tvNum, tvTitle, tvType, viewRation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

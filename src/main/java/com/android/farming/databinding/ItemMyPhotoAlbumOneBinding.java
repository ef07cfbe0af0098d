/*
 * Wraps the item_my_photo_album_one layout, whose root is a CardView, in a binding with no child
 * fields; inflate builds the view and bind only checks and casts the root.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemMyPhotoAlbumOneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemMyPhotoAlbumOneBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPhotoAlbumOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPhotoAlbumOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_photo_album_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPhotoAlbumOneBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation, so a null argument fails with a
    // NullPointerException carrying the message rootView before any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CardView throws ClassCastException here.
    return new ItemMyPhotoAlbumOneBinding((CardView) rootView);
  }
}

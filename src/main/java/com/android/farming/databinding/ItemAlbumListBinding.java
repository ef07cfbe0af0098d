/*
 * Gives typed access to the views of the item_album_list layout, whose root is a
 * RatioRelativeLayout from this app's widget package. inflate builds the tree and calls bind. bind
 * looks up the checkbox and the image by id, takes the root as viewRation, and passes all of them
 * to the private constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.RatioRelativeLayout;
import com.android.farming.widget.SmoothCheckBox;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RatioRelativeLayout viewRation;

  private ItemAlbumListBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull SmoothCheckBox checkBox, @NonNull ImageView image,
      @NonNull RatioRelativeLayout viewRation) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.viewRation = viewRation;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so a view carrying this id anywhere in
      // the tree satisfies the lookup.
      id = R.id.checkBox;
      SmoothCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, once both lookups have succeeded.
      RatioRelativeLayout viewRation = (RatioRelativeLayout) rootView;

      return new ItemAlbumListBinding((RatioRelativeLayout) rootView, checkBox, image, viewRation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

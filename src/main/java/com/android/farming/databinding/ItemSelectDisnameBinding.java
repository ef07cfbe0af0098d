/*
 * Binds the item_select_disname layout, whose root is a CardView, to its btnAdd button, ivPhoto
 * image and tvName text. bind checks btn_add, iv_photo and tv_name in that order and builds the
 * binding only when all three exist. inflate just creates the tree and defers to bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectDisnameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  private ItemSelectDisnameBinding(@NonNull CardView rootView, @NonNull Button btnAdd,
      @NonNull ImageView ivPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that was passed to bind, which is the view to add to or remove
    // from a container.
    return rootView;
  }

  @NonNull
  public static ItemSelectDisnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDisnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the CardView root itself, which
    // the cast in bind requires. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.item_select_disname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDisnameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any class other than CardView throws ClassCastException at this cast.
      return new ItemSelectDisnameBinding((CardView) rootView, btnAdd, ivPhoto, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

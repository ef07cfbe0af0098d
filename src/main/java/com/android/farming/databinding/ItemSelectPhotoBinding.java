/*
 * Wraps the item_select_photo layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and then hand it to bind. bind
 * finds the image, ll_item, text and tv_line views and stores them with the ConstraintLayout root.
 * A layout missing any of these fails at bind time with a NullPointerException rather than later
 * on use.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final LinearLayout llItem;

  public final TextView text;

  public final TextView tvLine;

  private ItemSelectPhotoBinding(ConstraintLayout rootView, ImageView image, LinearLayout llItem,
      TextView text, TextView tvLine) {
    this.rootView = rootView;
    this.image = image;
    this.llItem = llItem;
    this.text = text;
    this.tvLine = tvLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built on its own and the caller must add
   * getRoot() to a hierarchy itself.
   */
  public static ItemSelectPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // the parent instead of the layout's root; attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectPhotoBinding bind(View rootView) {
    // id is set before each lookup, so a break leaves it naming the view that was not found; if
    // image exists but ll_item does not, the message names ll_item.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ItemSelectPhotoBinding((ConstraintLayout) rootView, image, llItem, text, tvLine);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

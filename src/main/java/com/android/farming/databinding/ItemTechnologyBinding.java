/*
 * Gives typed, final references to the views of the item_technology layout: an image view, two
 * linear layouts, three text views and a RelativeLayout, all under a LinearLayout root. Inflating
 * goes through the three-argument inflate, which hands the new root to bind; bind may also wrap a
 * root inflated elsewhere. bind finds the seven children in a fixed order and throws, naming the
 * first missing id, rather than return a partial binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemTechnologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvClickAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  private ItemTechnologyBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNum,
      @NonNull TextView tvClickAmount, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.image = image;
    this.llContent = llContent;
    this.llNum = llNum;
    this.tvClickAmount = tvClickAmount;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. With attachToRoot false the inflater returns the
    // layout root, which bind needs, and attaching is left to the check below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnologyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_click_amount;
      TextView tvClickAmount = rootView.findViewById(id);
      if (tvClickAmount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      // Typed as RelativeLayout, so a view with this id of another type fails here with
      // ClassCastException instead of the missing-view message.
      RelativeLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      return new ItemTechnologyBinding((LinearLayout) rootView, image, llContent, llNum,
          tvClickAmount, tvDescription, tvTitle, viewContent);
    }
    // id still holds the failed lookup. For example, with tv_title absent, the first five views
    // were found and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.item_check_type, a LinearLayout root with two ImageViews, two nested
 * LinearLayouts and a TextView, into five final fields. inflate creates the view tree and passes
 * its root to bind. bind resolves each child by ID in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first ID not found. No field is ever null in
 * a returned binding.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCheckTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageText;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLlGb;

  @NonNull
  public final TextView tvNum;

  private ItemCheckTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageText, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLlGb, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.image = image;
    this.imageText = imageText;
    this.llContent = llContent;
    this.llLlGb = llLlGb;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; the root is added to it only when attachToParent is
    // true, so that parent must then be non-null.
    View root = inflater.inflate(R.layout.item_check_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in field order. For example, if tv_num is the only missing view, the
      // first four succeed, then id is R.id.tv_num when the block is left.
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_text;
      ImageView imageText = (ImageView) rootView.findViewById(id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_ll_gb;
      LinearLayout llLlGb = (LinearLayout) rootView.findViewById(id);
      if (llLlGb == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ItemCheckTypeBinding((LinearLayout) rootView, image, imageText, llContent,
          llLlGb, tvNum);
    }
    // The label and this String share a name without clashing because Java keeps the two
    // namespaces apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

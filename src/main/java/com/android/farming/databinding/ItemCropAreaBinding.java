/*
 * Wraps the item_crop_area layout, a LinearLayout root with three text views: tv_area, tv_pant and
 * tv_type. inflate builds the tree and calls bind. bind looks up the three views in that order and
 * throws a NullPointerException naming the first one not found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCropAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPant;

  @NonNull
  public final TextView tvType;

  private ItemCropAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvPant, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvPant = tvPant;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root, not the parent; attaching with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_crop_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order fixes which ID is reported: if tv_area and tv_pant are both missing, only
    // tv_area appears in the message, because the first break ends the search.
    missingId: {
      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_pant;
      TextView tvPant = rootView.findViewById(id);
      if (tvPant == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new ItemCropAreaBinding((LinearLayout) rootView, tvArea, tvPant, tvType);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

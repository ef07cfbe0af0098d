/*
 * Binds item_meteorological, whose RelativeLayout root holds an ImageView, a LinearLayout and two
 * TextViews found by ID. Both inflate overloads pass the new root to bind. bind checks iv_img,
 * ll_content, tv_data and tv_name in that order and builds the binding only when every one
 * resolves.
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

public final class ItemMeteorologicalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, so none of these arguments can be null.
   */
  private ItemMeteorologicalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llContent, @NonNull TextView tvData, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.tvData = tvData;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeteorologicalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeteorologicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind receives the item root; it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_meteorological, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeteorologicalBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(R.id.tv_data);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMeteorologicalBinding((RelativeLayout) rootView, ivImg, llContent, tvData,
          tvName);
    }
    // For example, if iv_img and ll_content exist but tv_data does not, id is R.id.tv_data and
    // tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

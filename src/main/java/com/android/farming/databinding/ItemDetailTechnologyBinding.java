/*
 * Binds the item_detail_technology layout, rooted at a LinearLayout, to a nested LinearLayout and
 * two TextViews. inflate produces the view tree and forwards it to bind. bind looks up ll_type,
 * tv_info and tv_type and stops at the first one not found with a NullPointerException naming it.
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

public final class ItemDetailTechnologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvType;

  private ItemDetailTechnologyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llType,
      @NonNull TextView tvInfo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llType = llType;
    this.tvInfo = tvInfo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTechnologyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only the root and its descendants, so ids shared with other layouts, such
      // as tv_info in the encyclopedia item, resolve to this layout's views.
      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast fixes the root type to LinearLayout.
      return new ItemDetailTechnologyBinding((LinearLayout) rootView, llType, tvInfo, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_ny_admin_site layout, whose LinearLayout root also serves as the llContent field,
 * plus three TextViews found by id. inflate produces the root and calls bind. bind throws, naming
 * the first of tv_name, tv_weigh_unit and tv_weight that is absent.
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

public final class ItemNyAdminSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeighUnit;

  @NonNull
  public final TextView tvWeight;

  private ItemNyAdminSiteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvName, @NonNull TextView tvWeighUnit, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvWeighUnit = tvWeighUnit;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNyAdminSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNyAdminSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflated root, not the parent, comes back for bind. A true
    // attachToParent is honoured by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ny_admin_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNyAdminSiteBinding bind(@NonNull View rootView) {
    // llContent is the root itself, so it needs no lookup and cannot be reported missing; a root
    // that is not a LinearLayout fails here with ClassCastException.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_weigh_unit;
      TextView tvWeighUnit = rootView.findViewById(id);
      if (tvWeighUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ItemNyAdminSiteBinding((LinearLayout) rootView, llContent, tvName, tvWeighUnit,
          tvWeight);
    }
    // id still holds the value set just before the failed lookup; getResourceName gives its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

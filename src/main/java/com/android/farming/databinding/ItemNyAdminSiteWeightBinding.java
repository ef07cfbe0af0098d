/*
 * Binds the item_ny_admin_site_weight layout: a LinearLayout root with the ll_kucun LinearLayout
 * and the tv_name, tv_weigh_unit and tv_weight TextViews below it. Callers either inflate a new
 * tree, which goes straight to bind, or call bind on a view they already have. bind finds the four
 * views in that order and throws for the first one absent.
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

public final class ItemNyAdminSiteWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKucun;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeighUnit;

  @NonNull
  public final TextView tvWeight;

  private ItemNyAdminSiteWeightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llKucun, @NonNull TextView tvName, @NonNull TextView tvWeighUnit,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llKucun = llKucun;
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
  public static ItemNyAdminSiteWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNyAdminSiteWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the item root is returned. attachToParent true is handled by the addView
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ny_admin_site_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNyAdminSiteWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_kucun;
      LinearLayout llKucun = rootView.findViewById(id);
      if (llKucun == null) {
        break missingId;
      }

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

      return new ItemNyAdminSiteWeightBinding((LinearLayout) rootView, llKucun, tvName, tvWeighUnit,
          tvWeight);
    }
    // Reached only by a break. For example, if ll_kucun is found but tv_name is not, id equals
    // R.id.tv_name here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

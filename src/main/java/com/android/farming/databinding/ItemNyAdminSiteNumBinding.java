/*
 * Binds the item_ny_admin_site_num layout: a LinearLayout root and four descendants, the ll_kucun
 * LinearLayout and the name, tv_num and tv_num_unit TextViews. inflate builds the tree and passes
 * it to bind. bind finds the four views in that order and throws for the first one missing.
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

public final class ItemNyAdminSiteNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKucun;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumUnit;

  private ItemNyAdminSiteNumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llKucun, @NonNull TextView name, @NonNull TextView tvNum,
      @NonNull TextView tvNumUnit) {
    this.rootView = rootView;
    this.llKucun = llKucun;
    this.name = name;
    this.tvNum = tvNum;
    this.tvNumUnit = tvNumUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNyAdminSiteNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNyAdminSiteNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attach is false. Attachment, when asked for, is done by
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ny_admin_site_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNyAdminSiteNumBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the missing one in id. For example,
    // with ll_kucun and name found but tv_num absent, the message names tv_num and tv_num_unit is
    // never looked up.
    missingId: {
      id = R.id.ll_kucun;
      LinearLayout llKucun = rootView.findViewById(id);
      if (llKucun == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_unit;
      TextView tvNumUnit = rootView.findViewById(id);
      if (tvNumUnit == null) {
        break missingId;
      }

      return new ItemNyAdminSiteNumBinding((LinearLayout) rootView, llKucun, name, tvNum,
          tvNumUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

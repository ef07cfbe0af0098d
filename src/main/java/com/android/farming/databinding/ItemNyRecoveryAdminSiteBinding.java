/*
 * Binds the item_ny_recovery_admin_site layout, where the LinearLayout root is also exposed as
 * llContent. Three TextViews, tv_name, tv_nums and tv_tv_name, are found by id. inflate creates
 * the root and passes it to bind, which returns the instance only when all three are present.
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

public final class ItemNyRecoveryAdminSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTvName;

  private ItemNyRecoveryAdminSiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvName, @NonNull TextView tvNums,
      @NonNull TextView tvTvName) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvNums = tvNums;
    this.tvTvName = tvTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNyRecoveryAdminSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNyRecoveryAdminSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach stays false, so the returned view is the
    // item root. Attaching then happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ny_recovery_admin_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNyRecoveryAdminSiteBinding bind(@NonNull View rootView) {
    // The root doubles as llContent, so only the three TextViews can go missing; if the root is
    // not a LinearLayout, the cast throws ClassCastException first.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    // The first null lookup breaks out with id set to that view's id, so the lookups after it are
    // never run.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_tv_name;
      TextView tvTvName = rootView.findViewById(id);
      if (tvTvName == null) {
        break missingId;
      }

      return new ItemNyRecoveryAdminSiteBinding((LinearLayout) rootView, llContent, tvName, tvNums,
          tvTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

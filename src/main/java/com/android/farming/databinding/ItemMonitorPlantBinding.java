/*
 * Binds the item_monitor_plant layout, a RelativeLayout root containing an ImageView, two
 * LinearLayouts and nine TextViews. inflate builds the tree from the layout resource, and bind
 * resolves the twelve children by id in field order. The private constructor then stores them.
 * Instances share nothing; each binding belongs to the one tree it was bound from, and getRoot
 * returns that tree's root.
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

public final class ItemMonitorPlantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, so a layout that declares btn_update as a type that is not an ImageView fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final ImageView btnUpdate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCorn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOybean;

  @NonNull
  public final TextView tvPotato;

  @NonNull
  public final TextView tvRice;

  @NonNull
  public final TextView tvVegetable;

  @NonNull
  public final TextView tvVillageName;

  /**
   * Twelve child parameters plus the root; most are TextViews, so the positional order in bind's
   * call is what ties each view to its field.
   */
  private ItemMonitorPlantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnUpdate,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llUser, @NonNull TextView tvCorn,
      @NonNull TextView tvName, @NonNull TextView tvNetid, @NonNull TextView tvOther,
      @NonNull TextView tvOybean, @NonNull TextView tvPotato, @NonNull TextView tvRice,
      @NonNull TextView tvVegetable, @NonNull TextView tvVillageName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.llContent = llContent;
    this.llUser = llUser;
    this.tvCorn = tvCorn;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvOther = tvOther;
    this.tvOybean = tvOybean;
    this.tvPotato = tvPotato;
    this.tvRice = tvRice;
    this.tvVegetable = tvVegetable;
    this.tvVillageName = tvVillageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the third argument stays false, so the inflated
    // RelativeLayout is what bind receives.
    View root = inflater.inflate(R.layout.item_monitor_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorPlantBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With twelve lookups in sequence, a failure at the last one, tv_village_name, comes after
    // eleven successful searches, and the exception names tv_village_name.
    missingId: {
      id = R.id.btn_update;
      ImageView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_corn;
      TextView tvCorn = rootView.findViewById(id);
      if (tvCorn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      // findViewById searches the full subtree, so these TextViews may sit inside llContent or
      // llUser; nesting does not affect the lookup.
      id = R.id.tv_oybean;
      TextView tvOybean = rootView.findViewById(id);
      if (tvOybean == null) {
        break missingId;
      }

      id = R.id.tv_potato;
      TextView tvPotato = rootView.findViewById(id);
      if (tvPotato == null) {
        break missingId;
      }

      id = R.id.tv_rice;
      TextView tvRice = rootView.findViewById(id);
      if (tvRice == null) {
        break missingId;
      }

      id = R.id.tv_vegetable;
      TextView tvVegetable = rootView.findViewById(id);
      if (tvVegetable == null) {
        break missingId;
      }

      id = R.id.tv_village_name;
      TextView tvVillageName = rootView.findViewById(id);
      if (tvVillageName == null) {
        break missingId;
      }

      // Construction happens only here, after all twelve checks; a layout root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new ItemMonitorPlantBinding((RelativeLayout) rootView, btnUpdate, llContent, llUser,
          tvCorn, tvName, tvNetid, tvOther, tvOybean, tvPotato, tvRice, tvVegetable, tvVillageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, for example ending in id/tv_rice when that view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the anomaly equipment screen, a LinearLayout root holding an included menu and a
 * ViewPager. inflate loads the layout and hands it to bind. bind wraps the view_menu subtree in
 * its own PublicMenuBinding before checking for the pager, then builds the holder or throws naming
 * the missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityAnomalyEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublicMenuBinding viewMenu;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAnomalyEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull PublicMenuBinding viewMenu, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewMenu = viewMenu;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnomalyEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnomalyEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the branch below does the attaching, so it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_anomaly_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnomalyEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_menu;
      View viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }
      // The menu binding is created before viewpager is looked up, so when the pager is missing
      // this nested binding is built and then discarded as the exception is thrown.
      PublicMenuBinding binding_viewMenu = PublicMenuBinding.bind(viewMenu);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAnomalyEquipmentBinding((LinearLayout) rootView, binding_viewMenu,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_statistics layout, a LinearLayout root that holds a view_menu subtree and a
 * ViewPager. bind finds view_menu and wraps it in a nested PublicMenu1Binding, then finds
 * viewpager. Callers reach the menu's own views through viewMenu.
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

public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the view_menu subtree, built by PublicMenu1Binding.bind rather than held
   * as a plain view reference.
   */
  @NonNull
  public final PublicMenu1Binding viewMenu;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull PublicMenu1Binding viewMenu, @NonNull ViewPager viewpager) {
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
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.view_menu;
      View viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }
      // The nested bind runs before viewpager is looked up, so anything it throws surfaces ahead
      // of a missing viewpager.
      PublicMenu1Binding binding_viewMenu = PublicMenu1Binding.bind(viewMenu);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStatisticsBinding((LinearLayout) rootView, binding_viewMenu, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_plant_class layout: a RelativeLayout root with a divider view, a menu section
 * and a title section, each wrapped in its own binding, and a ViewPager. bind checks the ids one
 * at a time in a fixed order. When it finds an included section, it builds that section's nested
 * binding right away, before moving on to the next id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityPlantClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Holds a binding for the included menu section, so the menu's child views are reached through
   * this object rather than through the root.
   */
  @NonNull
  public final PublicMenuBinding viewMenu;

  @NonNull
  public final PublicTitleBinding viewTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPlantClassBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull PublicMenuBinding viewMenu, @NonNull PublicTitleBinding viewTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.line = line;
    this.viewMenu = viewMenu;
    this.viewTitle = viewTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantClassBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_menu;
      View viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }
      // The view is wrapped right after its null check, so the nested binding is only ever handed
      // a view that exists, and this happens before view_title or viewpager are looked up.
      PublicMenuBinding binding_viewMenu = PublicMenuBinding.bind(viewMenu);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPlantClassBinding((RelativeLayout) rootView, line, binding_viewMenu,
          binding_viewTitle, viewpager);
    }
    // For example, a layout lacking viewpager but holding the other three ids ends here with id
    // set to R.id.viewpager, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

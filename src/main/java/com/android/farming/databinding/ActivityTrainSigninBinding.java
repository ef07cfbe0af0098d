/*
 * Gives typed access to the train sign-in screen's views. inflate reads the activity_train_signin
 * layout and passes its root to bind. bind finds each required child by id, wraps the menu and
 * title sub-trees in their own binding objects, and hands them all to the private constructor. The
 * root is reached through getRoot and the children through public final fields that are set once.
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

public final class ActivityTrainSigninBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PublicMenuBinding menu;

  @NonNull
  public final RelativeLayout viewMenu;

  @NonNull
  public final PublicTitleBinding viewTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTrainSigninBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicMenuBinding menu, @NonNull RelativeLayout viewMenu,
      @NonNull PublicTitleBinding viewTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.menu = menu;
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
  public static ActivityTrainSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and the
    // attaching happens below. So attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_train_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainSigninBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if view_menu is
    // absent, id still holds R.id.view_menu when the break reaches the throw, and view_title and
    // viewpager are never checked.
    missingId: {
      id = R.id.menu;
      View menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }
      PublicMenuBinding binding_menu = PublicMenuBinding.bind(menu);

      id = R.id.view_menu;
      RelativeLayout viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }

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

      return new ActivityTrainSigninBinding((RelativeLayout) rootView, binding_menu, viewMenu,
          binding_viewTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

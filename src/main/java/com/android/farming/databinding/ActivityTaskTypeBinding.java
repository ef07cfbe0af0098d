/*
 * Binds the activity_task_type layout, whose root is a RelativeLayout, to typed fields for seven
 * views. Both inflate methods inflate the layout and then call bind, which finds each view by id
 * in a fixed order and stops with an exception at the first one missing. The view under
 * public_menu is not stored directly but passed to PublicMenuBinding.bind, and that nested binding
 * is kept in publicMenu.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ActivityTaskTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView bageViewMessage;

  @NonNull
  public final ImageView image;

  /**
   * Holds the nested binding built from the public_menu view, not the view itself.
   */
  @NonNull
  public final PublicMenuBinding publicMenu;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout viewMenu;

  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTaskTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeView bageViewMessage, @NonNull ImageView image,
      @NonNull PublicMenuBinding publicMenu, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout viewMenu, @NonNull RelativeLayout viewTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bageViewMessage = bageViewMessage;
    this.image = image;
    this.publicMenu = publicMenu;
    this.rlMessage = rlMessage;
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
  public static ActivityTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; the parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_task_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.bage_view_message;
      BadgeView bageViewMessage = rootView.findViewById(id);
      if (bageViewMessage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.public_menu;
      View publicMenu = rootView.findViewById(id);
      if (publicMenu == null) {
        break missingId;
      }
      // Runs before rl_message and later ids are checked, so any exception from the nested bind
      // propagates before those views are looked up.
      PublicMenuBinding binding_publicMenu = PublicMenuBinding.bind(publicMenu);

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.view_menu;
      RelativeLayout viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast throws ClassCastException when the root
      // is not a RelativeLayout.
      return new ActivityTaskTypeBinding((RelativeLayout) rootView, bageViewMessage, image,
          binding_publicMenu, rlMessage, viewMenu, viewTitle, viewpager);
    }
    // getResourceName gives the package:id/name form, so a missing viewpager yields a message
    // ending in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

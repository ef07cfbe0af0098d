/*
 * Binds the views of the activity_monitor_investigation layout to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the tree and
 * hands its root to bind. bind looks up nine views in a fixed order, wraps the public_menu subtree
 * in a PublicMenuBinding, and calls the private constructor only after every lookup succeeds. A
 * missing view ends binding with a NullPointerException that names its id, so a built instance
 * never holds a null field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ActivityMonitorInvestigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView bageViewMessage;

  @NonNull
  public final ImageView imAttention;

  @NonNull
  public final ImageView image;

  /**
   * Holds a nested binding rather than a View, so the menu subtree is reached through that object.
   */
  @NonNull
  public final PublicMenuBinding publicMenu;

  @NonNull
  public final LinearLayout rlMap;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout viewMenu;

  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMonitorInvestigationBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeView bageViewMessage, @NonNull ImageView imAttention, @NonNull ImageView image,
      @NonNull PublicMenuBinding publicMenu, @NonNull LinearLayout rlMap,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout viewMenu,
      @NonNull RelativeLayout viewTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bageViewMessage = bageViewMessage;
    this.imAttention = imAttention;
    this.image = image;
    this.publicMenu = publicMenu;
    this.rlMap = rlMap;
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
  public static ActivityMonitorInvestigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorInvestigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters. attachToRoot
    // stays false so the call returns the layout's own root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_monitor_investigation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorInvestigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the failed id, so the lines
    // after the block run only on failure.
    missingId: {
      id = R.id.bage_view_message;
      BadgeView bageViewMessage = rootView.findViewById(R.id.bage_view_message);
      if (bageViewMessage == null) {
        break missingId;
      }

      id = R.id.im_attention;
      ImageView imAttention = rootView.findViewById(R.id.im_attention);
      if (imAttention == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.public_menu;
      View publicMenu = rootView.findViewById(R.id.public_menu);
      if (publicMenu == null) {
        break missingId;
      }
      PublicMenuBinding binding_publicMenu = PublicMenuBinding.bind(publicMenu);

      id = R.id.rl_map;
      LinearLayout rlMap = rootView.findViewById(R.id.rl_map);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(R.id.rl_message);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.view_menu;
      RelativeLayout viewMenu = rootView.findViewById(R.id.view_menu);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityMonitorInvestigationBinding((RelativeLayout) rootView, bageViewMessage,
          imAttention, image, binding_publicMenu, rlMap, rlMessage, viewMenu, viewTitle, viewpager);
    }
    // Example: if bage_view_message and im_attention are found but image is not, id still holds
    // R.id.image. The message names that resource, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

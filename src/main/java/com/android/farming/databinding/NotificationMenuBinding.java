/*
 * Binds the notification_menu layout, exposing a BadgeView, two RelativeLayouts, four TextViews
 * and the root LinearLayout twice, as rootView and llMenu. bind looks up seven children in order
 * and throws NullPointerException naming the first absent id. llMenu is taken from the root
 * without any lookup.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class NotificationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BadgeView from the app's widget package; bind requires a view of this type under bage_view.
   */
  @NonNull
  public final BadgeView bageView;

  /**
   * Refers to the root LinearLayout itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView width1;

  @NonNull
  public final TextView width2;

  private NotificationMenuBinding(@NonNull LinearLayout rootView, @NonNull BadgeView bageView,
      @NonNull LinearLayout llMenu, @NonNull RelativeLayout rlMenu1,
      @NonNull RelativeLayout rlMenu2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView width1, @NonNull TextView width2) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.llMenu = llMenu;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.text1 = text1;
    this.text2 = text2;
    this.width1 = width1;
    this.width2 = width2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so the view passed to bind is the layout's own root;
   * attaching afterwards needs a non-null parent.
   */
  @NonNull
  public static NotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if bage_view and rl_menu1 resolve but rl_menu2 does not, id holds rl_menu2's
    // value when the block is left, the message names it, and later lookups are not tried.
    missingId: {
      id = R.id.bage_view;
      BadgeView bageView = rootView.findViewById(R.id.bage_view);
      if (bageView == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so with bage_view missing the missing-view
      // error is raised before any cast is tried.
      LinearLayout llMenu = (LinearLayout) rootView;

      id = R.id.rl_menu1;
      RelativeLayout rlMenu1 = rootView.findViewById(R.id.rl_menu1);
      if (rlMenu1 == null) {
        break missingId;
      }

      id = R.id.rl_menu2;
      RelativeLayout rlMenu2 = rootView.findViewById(R.id.rl_menu2);
      if (rlMenu2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.width1;
      TextView width1 = rootView.findViewById(R.id.width1);
      if (width1 == null) {
        break missingId;
      }

      id = R.id.width2;
      TextView width2 = rootView.findViewById(R.id.width2);
      if (width2 == null) {
        break missingId;
      }

      return new NotificationMenuBinding((LinearLayout) rootView, bageView, llMenu, rlMenu1,
          rlMenu2, text1, text2, width1, width2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

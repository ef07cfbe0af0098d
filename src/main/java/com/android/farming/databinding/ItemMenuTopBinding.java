/*
 * Binds item_menu_top, exposing a BadgeView, an inner RelativeLayout, a TextView and a plain View
 * beneath a RelativeLayout root. bind resolves the four IDs in the order bage_view, rl_menu,
 * tv_name, view_bottom. When several are absent, only the first of those is reported. Instances
 * come only from bind, which is reached directly or through either inflate overload.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ItemMenuTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any widget type under view_bottom is accepted without a cast.
   */
  @NonNull
  public final View viewBottom;

  private ItemMenuTopBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView bageView,
      @NonNull RelativeLayout rlMenu, @NonNull TextView tvName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.rlMenu = rlMenu;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving the caller to attach getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false, and bind needs that root
    // rather than the parent; a true attachToParent with a null parent throws NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.item_menu_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuTopBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bage_view;
      BadgeView bageView = rootView.findViewById(R.id.bage_view);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = rootView.findViewById(R.id.rl_menu);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemMenuTopBinding((RelativeLayout) rootView, bageView, rlMenu, tvName,
          viewBottom);
    }
    // Example: with bage_view and rl_menu present but tv_name absent, id is R.id.tv_name here and
    // view_bottom was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

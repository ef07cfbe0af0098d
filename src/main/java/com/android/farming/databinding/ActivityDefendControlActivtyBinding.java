/*
 * Binds the activity_defend_control_activty layout: a RelativeLayout root holding a RelativeLayout
 * at view_title, a ViewPager, and an included view_menu wrapped in its own PublicMenuBinding.
 * inflate builds the tree and calls bind, which resolves the three children in order and throws
 * naming the first missing ID.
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

public final class ActivityDefendControlActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a nested binding rather than a View, so callers reach the menu through
   * PublicMenuBinding.
   */
  @NonNull
  public final PublicMenuBinding viewMenu;

  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDefendControlActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicMenuBinding viewMenu, @NonNull RelativeLayout viewTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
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
  public static ActivityDefendControlActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefendControlActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_defend_control_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefendControlActivtyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.view_menu;
      // Looked up as a plain View because it is handed to PublicMenuBinding.bind rather than
      // stored directly.
      View viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }
      // Runs before view_title and viewpager are checked. Any exception thrown inside
      // PublicMenuBinding.bind propagates as is and is not rewritten by the missingId message
      // below.
      PublicMenuBinding binding_viewMenu = PublicMenuBinding.bind(viewMenu);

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

      // The root is cast to RelativeLayout here, unlike the LinearLayout roots of the other
      // bindings.
      return new ActivityDefendControlActivtyBinding((RelativeLayout) rootView, binding_viewMenu,
          viewTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

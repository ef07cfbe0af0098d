/*
 * Wraps the view tree inflated from activity_nomal_view_pager and exposes four required children
 * as typed final fields. Two of those fields are bindings for included layouts rather than raw
 * views. Callers either use an inflate method, which builds the tree and hands it to bind, or call
 * bind on a tree that already exists. bind resolves every ID in a fixed order and either returns a
 * complete object or throws, so a returned instance never holds a null child.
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

public final class ActivityNomalViewPagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewBar;

  @NonNull
  public final PublicMenu1Binding viewMenu;

  @NonNull
  public final PublicTitleBinding viewTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityNomalViewPagerBinding(@NonNull LinearLayout rootView, @NonNull View viewBar,
      @NonNull PublicMenu1Binding viewMenu, @NonNull PublicTitleBinding viewTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewBar = viewBar;
    this.viewMenu = viewMenu;
    this.viewTitle = viewTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNomalViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent, the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNomalViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters, and
    // then adds the root by hand when asked. Passing true together with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_nomal_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNomalViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.view_bar;
      View viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_menu;
      View viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding's bind, and that binding is what
      // gets stored, not the raw view.
      PublicMenu1Binding binding_viewMenu = PublicMenu1Binding.bind(viewMenu);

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

      return new ActivityNomalViewPagerBinding((LinearLayout) rootView, viewBar, binding_viewMenu,
          binding_viewTitle, viewpager);
    }
    // Turns the numeric ID back into its resource name so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

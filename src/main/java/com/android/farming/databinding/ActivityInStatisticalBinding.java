/*
 * Wraps the activity_in_statistical layout so callers get its RelativeLayout root, its
 * RecyclerView and the included title as a nested PublicTitleBinding without repeated lookups.
 * Both inflate overloads lead into bind, which looks up each required id once and either builds
 * the instance or throws naming the first id that is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityInStatisticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * Private, so bind is the only caller and every instance holds views that were all found under
   * the same root.
   */
  private ActivityInStatisticalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root rather than the
    // parent, and a non-null parent only supplies layout parameters. Attaching is done by hand
    // afterwards, and a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_in_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInStatisticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The included title's root is wrapped in its own binding, so the views inside it are
      // reached through viewTitle.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      return new ActivityInStatisticalBinding((RelativeLayout) rootView, recyclerView,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

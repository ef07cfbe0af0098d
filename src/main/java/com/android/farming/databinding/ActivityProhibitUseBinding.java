/*
 * Holds direct references to the four required child views of the activity_prohibit_use layout and
 * to its RelativeLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by ID in a fixed order and builds the holder only when all four are
 * found; otherwise it throws, naming the first ID that is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityProhibitUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewtop;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivityProhibitUseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewtop,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.recyclerViewtop = recyclerViewtop;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProhibitUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProhibitUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is the layout's own root and not the
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_prohibit_use, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; passing attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProhibitUseBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_viewtop;
      RecyclerView recyclerViewtop = rootView.findViewById(id);
      if (recyclerViewtop == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the bound
      // root is not a RelativeLayout.
      return new ActivityProhibitUseBinding((RelativeLayout) rootView, ivSearch, recyclerView,
          recyclerViewtop, viewTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing
    // recycler_viewtop is reported with a name ending in id/recycler_viewtop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

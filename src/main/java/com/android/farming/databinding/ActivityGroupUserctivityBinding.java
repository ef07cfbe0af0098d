/*
 * Binds the activity_group_userctivity layout, which holds a RecyclerView and an included title
 * bar. inflate builds the tree and bind looks up recycler_view and then view_title, wrapping the
 * title in its own binding. If either view is absent, bind throws a NullPointerException naming
 * it, so a returned binding always has both fields set.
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

public final class ActivityGroupUserctivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityGroupUserctivityBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityGroupUserctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupUserctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when requested, which keeps root equal to the
    // inflated layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_userctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupUserctivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so recycler_view is reported if both views are absent.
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
      // The included title layout gets its own binding, reached by callers through viewTitle.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // Assumes the layout's top element is a RelativeLayout.
      return new ActivityGroupUserctivityBinding((RelativeLayout) rootView, recyclerView,
          binding_viewTitle);
    }
    // id still holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

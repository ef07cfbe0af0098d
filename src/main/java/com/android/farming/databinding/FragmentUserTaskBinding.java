/*
 * Exposes the fragment_user_task layout's expandable list and loading progress bar as typed fields
 * on a RelativeLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves both children by id and fails with a NullPointerException naming the first one it
 * cannot find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class FragmentUserTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView exListView;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentUserTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView exListView, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.exListView = exListView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately by addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if both ids are missing the message names
      // ex_list_view and loading_progress is never searched for.
      id = R.id.ex_list_view;
      ExpandableListView exListView = rootView.findViewById(id);
      if (exListView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentUserTaskBinding((RelativeLayout) rootView, exListView, loadingProgress);
    }
    // Reached only through a break, so id holds exactly the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

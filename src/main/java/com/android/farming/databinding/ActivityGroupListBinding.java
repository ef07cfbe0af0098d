/*
 * Binds the activity_group_list layout: a RecyclerView, a LinearLayout under view_noin and an
 * included title bar. inflate creates the layout and bind checks all three IDs in order, throwing
 * on the first one missing. The title bar is found as a plain View and then wrapped in its own
 * binding, so its inner views are reached through viewTitle.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewNoin;

  /**
   * Binding for the included title layout, built from the view found under view_title.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewNoin,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewNoin = viewNoin;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is this layout's top view; the parent, if given, only supplies
    // layout parameters, and attaching follows only on request.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one lookup failed, and id names which one.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_noin;
      LinearLayout viewNoin = rootView.findViewById(id);
      if (viewNoin == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the title view's own null check has passed.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityGroupListBinding((RelativeLayout) rootView, recyclerView, viewNoin,
          binding_viewTitle);
    }
    // Turns the failing ID into its resource name so the exception shows the absent XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

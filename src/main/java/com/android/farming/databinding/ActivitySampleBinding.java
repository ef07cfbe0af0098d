/*
 * Holds typed references into the activity_sample layout: the btnAdd TextView, a title
 * RelativeLayout, and an included list section wrapped in its own ViewRecyclerRefreshListBinding.
 * Callers inflate or bind once, then use getRoot as the content view and the public fields for
 * wiring. The root must be a LinearLayout or the cast in bind fails.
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

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * A nested holder, not a bare View; ViewRecyclerRefreshListBinding.bind builds it from the view
   * found under view_recycler_refresh_list.
   */
  @NonNull
  public final ViewRecyclerRefreshListBinding viewRecyclerRefreshList;

  private ActivitySampleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull RelativeLayout titleView,
      @NonNull ViewRecyclerRefreshListBinding viewRecyclerRefreshList) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.titleView = titleView;
    this.viewRecyclerRefreshList = viewRecyclerRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btn_add, title_view, view_recycler_refresh_list. The first
    // null stops the chain while id still names it, so the message reports only that first missing
    // view.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_recycler_refresh_list;
      // Fetched as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View viewRecyclerRefreshList = rootView.findViewById(id);
      if (viewRecyclerRefreshList == null) {
        break missingId;
      }
      // Runs only after all three ids have been found, so a failure earlier never reaches the
      // nested bind.
      ViewRecyclerRefreshListBinding binding_viewRecyclerRefreshList = ViewRecyclerRefreshListBinding.bind(viewRecyclerRefreshList);

      return new ActivitySampleBinding((LinearLayout) rootView, btnAdd, titleView,
          binding_viewRecyclerRefreshList);
    }
    // Reached only by a break. For example, if title_view is absent, id equals R.id.title_view and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

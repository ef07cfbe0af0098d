/*
 * Binds the activity_inquiry_for_user layout, whose only required child is an included list layout
 * under view_recycle. inflate creates the tree, and bind finds that child, wraps it in its own
 * binding and stores it with the RelativeLayout root. A missing view_recycle makes bind throw
 * instead of returning.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityInquiryForUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All list views are reached through this nested binding; this class exposes no other child
   * view.
   */
  @NonNull
  public final ViewRecyclerRefreshListBinding viewRecycle;

  private ActivityInquiryForUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewRecyclerRefreshListBinding viewRecycle) {
    this.rootView = rootView;
    this.viewRecycle = viewRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryForUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is this layout itself, then attaches by hand if asked; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inquiry_for_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryForUserBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through break is a missing view_recycle.
    missingId: {
      id = R.id.view_recycle;
      View viewRecycle = rootView.findViewById(id);
      if (viewRecycle == null) {
        break missingId;
      }
      // Wrapping is done only after the null check, so the nested binding gets a view that exists.
      ViewRecyclerRefreshListBinding binding_viewRecycle = ViewRecyclerRefreshListBinding.bind(viewRecycle);

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivityInquiryForUserBinding((RelativeLayout) rootView, binding_viewRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

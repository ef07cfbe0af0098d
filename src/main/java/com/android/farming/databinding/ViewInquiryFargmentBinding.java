/*
 * Binds the view_inquiry_fargment layout to typed references for four children: ll_expert,
 * recycler_view_top, view_content and view_top_bar. inflate builds the tree and passes it to bind,
 * which finds each child by id and either constructs the binding or throws naming the first one
 * absent. The RecyclerView is only referenced here; it gets no adapter or layout manager, so
 * callers configure it. getRoot returns the root that bind received.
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

public final class ViewInquiryFargmentBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExpert;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Typed as a plain View, so any element with that id satisfies the lookup.
   */
  @NonNull
  public final View viewTopBar;

  /**
   * Reached only from bind once all four views are known to be non-null.
   */
  private ViewInquiryFargmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpert, @NonNull RecyclerView recyclerViewTop,
      @NonNull RelativeLayout viewContent, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.llExpert = llExpert;
    this.recyclerViewTop = recyclerViewTop;
    this.viewContent = viewContent;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInquiryFargmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInquiryFargmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only provides layout params, and the manual attach
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_inquiry_fargment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInquiryFargmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still holding its id. If view_content
    // is missing, for example, ll_expert and recycler_view_top were found, id equals
    // R.id.view_content, and view_top_bar is never searched.
    missingId: {
      id = R.id.ll_expert;
      LinearLayout llExpert = rootView.findViewById(id);
      if (llExpert == null) {
        break missingId;
      }

      id = R.id.recycler_view_top;
      RecyclerView recyclerViewTop = rootView.findViewById(id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // ClassCastException arises here if the root is not a LinearLayout.
      return new ViewInquiryFargmentBinding((LinearLayout) rootView, llExpert, recyclerViewTop,
          viewContent, viewTopBar);
    }
    // The id from the failed lookup is turned into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

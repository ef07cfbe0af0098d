/*
 * Binds the activity_prize layout, whose LinearLayout root holds a top bar view, a title layout, a
 * detail layout, a RecyclerView and a join button. inflate creates the tree, and bind looks up all
 * five ids in declaration order before building the object, so each final field refers to a view
 * that exists. getRoot returns the root typed as a LinearLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewTopBar;

  private ActivityPrizeBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.llDetail = llDetail;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching happens only through the
    // addView below. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The cast to LinearLayout must match the root type, so running this bind on a tree with
      // another root type fails here even when all five ids resolve.
      return new ActivityPrizeBinding((LinearLayout) rootView, btnJoin, llDetail, llTitle,
          recyclerView, viewTopBar);
    }
    // For a tree missing only view_top_bar, all four earlier lookups succeed and id is
    // R.id.view_top_bar when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

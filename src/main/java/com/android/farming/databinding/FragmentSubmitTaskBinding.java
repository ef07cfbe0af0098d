/*
 * Binds the fragment_submit_task layout: a RelativeLayout root with a search row, a ProgressBar
 * and a RecyclerView. Each inflate overload finishes in bind, which checks the three ids in order
 * and throws on the first that is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class FragmentSubmitTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view passed to it to RelativeLayout, so binding a tree
   * with another root type fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSubmitTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, so the tree is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it only for the root's layout parameters; attaching
    // is left to addView.
    View root = inflater.inflate(R.layout.fragment_submit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ll_search is present but loading_progress is absent, id holds loading_progress when the
    // block is left, and the exception names it.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSubmitTaskBinding((RelativeLayout) rootView, llSearch, loadingProgress,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

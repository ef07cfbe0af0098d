/*
 * Holds the views of the view_fragment_encyclopedia layout. Either inflate overload builds the
 * layout and calls bind, which finds six required children by id and passes them to the private
 * constructor. Among them are a MaterialRefreshLayout from the com.cjj library and two
 * RecyclerViews. The root must be a RelativeLayout, and a binding exists only when every child was
 * found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewFragmentEncyclopediaBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rlViewLeft;

  @NonNull
  public final RecyclerView rlViewRight;

  private ViewFragmentEncyclopediaBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ProgressBar loadingProgress, @NonNull MaterialRefreshLayout refresh,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rlViewLeft,
      @NonNull RecyclerView rlViewRight) {
    this.rootView = rootView;
    this.line = line;
    this.loadingProgress = loadingProgress;
    this.refresh = refresh;
    this.rlTop = rlTop;
    this.rlViewLeft = rlViewLeft;
    this.rlViewRight = rlViewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fragment_encyclopedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order line, loading_progress, refresh, rl_top, rl_view_left,
   * rl_view_right. If refresh is the first one absent, id still holds R.id.refresh at the break,
   * and that name goes into the message.
   */
  @NonNull
  public static ViewFragmentEncyclopediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_view_left;
      RecyclerView rlViewLeft = rootView.findViewById(id);
      if (rlViewLeft == null) {
        break missingId;
      }

      id = R.id.rl_view_right;
      RecyclerView rlViewRight = rootView.findViewById(id);
      if (rlViewRight == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null views. The root cast fails with
      // ClassCastException for any other root type.
      return new ViewFragmentEncyclopediaBinding((RelativeLayout) rootView, line, loadingProgress,
          refresh, rlTop, rlViewLeft, rlViewRight);
    }
    // Resolves the failing id to its resource name, so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

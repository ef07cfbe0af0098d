/*
 * Gathers the nine required child views of the view_fragment_expert layout, among them an
 * EditText, a MaterialRefreshLayout and two RecyclerViews, behind one object. Each inflate
 * overload builds the layout, optionally attaches it to a parent, then delegates to bind. bind is
 * also the entry point for an already inflated view. It either returns a fully populated instance
 * or throws; the private constructor only stores what bind found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewFragmentExpertBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout llTosearch;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RecyclerView rlViewRight;

  @NonNull
  public final RecyclerView rlViewTop;

  /**
   * Only bind calls this, so each argument has already been checked non-null.
   */
  private ViewFragmentExpertBinding(@NonNull RelativeLayout rootView, @NonNull EditText etKey,
      @NonNull View line, @NonNull RelativeLayout llMenu, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout llTosearch, @NonNull ProgressBar loadingProgress,
      @NonNull MaterialRefreshLayout refresh, @NonNull RecyclerView rlViewRight,
      @NonNull RecyclerView rlViewTop) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.line = line;
    this.llMenu = llMenu;
    this.llTitle = llTitle;
    this.llTosearch = llTosearch;
    this.loadingProgress = loadingProgress;
    this.refresh = refresh;
    this.rlViewRight = rlViewRight;
    this.rlViewTop = rlViewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root itself; the parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.view_fragment_expert, parent, false);
    // Attaches by hand, which throws if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the nine ids in declaration order: et_key, line, ll_menu, ll_title, ll_tosearch,
   * loading_progress, refresh, rl_view_right, rl_view_top. findViewById searches rootView and its
   * descendants. The first null stops the walk, so at most one missing view is reported per call.
   */
  @NonNull
  public static ViewFragmentExpertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break missingId leaves this block early, skipping the constructor call and landing on the
    // error path below.
    missingId: {
      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      RelativeLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_tosearch;
      RelativeLayout llTosearch = rootView.findViewById(id);
      if (llTosearch == null) {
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

      id = R.id.rl_view_right;
      RecyclerView rlViewRight = rootView.findViewById(id);
      if (rlViewRight == null) {
        break missingId;
      }

      id = R.id.rl_view_top;
      RecyclerView rlViewTop = rootView.findViewById(id);
      if (rlViewTop == null) {
        break missingId;
      }

      // Reached only if every lookup found its view. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ViewFragmentExpertBinding((RelativeLayout) rootView, etKey, line, llMenu, llTitle,
          llTosearch, loadingProgress, refresh, rlViewRight, rlViewTop);
    }
    // id holds the last id tried, which is the one that came back null. For example, a missing
    // ll_tosearch leaves id equal to R.id.ll_tosearch here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

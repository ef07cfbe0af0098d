/*
 * Binds the view_tab_fragment layout, exposing thirty-one views under a RelativeLayout root: one
 * Button, eight EditTexts, one ImageView, three LinearLayouts, nine RelativeLayouts, two
 * ProgressBars, two RecyclerViews, one MaterialRefreshLayout and four TextViews. Every path to an
 * instance goes through bind, which checks the ids in the same order as the field declarations and
 * aborts on the first one missing. A layout change that drops or renames any of these ids
 * therefore makes every inflate call throw a NullPointerException. The fields are final and
 * public, so callers read views directly, while the root is reachable only through getRoot.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewTabFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etHappen;

  @NonNull
  public final EditText etLeft;

  @NonNull
  public final EditText etPlant;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etTest;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final EditText etUserType;

  @NonNull
  public final ImageView ivLoadTab;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final LinearLayout llLoadTab;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields llLoadMore, llLoadTab and llType. The
   * element with id ll_title must therefore be a RelativeLayout or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * A second, independently looked-up ProgressBar with id loading_progress2; both bars must be
   * present for bind to succeed.
   */
  @NonNull
  public final ProgressBar loadingProgress2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView under its own id. It and recyclerView are distinct views, so an adapter
   * or layout manager set on one does not apply to the other.
   */
  @NonNull
  public final RecyclerView recyclerViewNosubmit;

  /**
   * Typed as the library's MaterialRefreshLayout; the element with id refresh must be that class
   * or a subclass.
   */
  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlHappen;

  @NonNull
  public final RelativeLayout rlPlant;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlUserType;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final RelativeLayout viewNosubmit;

  /**
   * viewNosubmit and viewSubmit are separate RelativeLayouts with their own ids, and bind requires
   * both.
   */
  @NonNull
  public final RelativeLayout viewSubmit;

  /**
   * Takes the root plus thirty-one views in the same order as the field declarations. Parameter
   * types repeat (nine RelativeLayout, eight EditText), so two same-typed arguments could be
   * swapped without a compile error. Any edit here must keep the order used by the call in bind.
   */
  private ViewTabFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etEnd, @NonNull EditText etHappen, @NonNull EditText etLeft,
      @NonNull EditText etPlant, @NonNull EditText etStart, @NonNull EditText etTest,
      @NonNull EditText etUser, @NonNull EditText etUserType, @NonNull ImageView ivLoadTab,
      @NonNull LinearLayout llLoadMore, @NonNull LinearLayout llLoadTab,
      @NonNull RelativeLayout llTitle, @NonNull LinearLayout llType,
      @NonNull ProgressBar loadingProgress, @NonNull ProgressBar loadingProgress2,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewNosubmit,
      @NonNull MaterialRefreshLayout refresh, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlHappen, @NonNull RelativeLayout rlPlant,
      @NonNull RelativeLayout rlStart, @NonNull RelativeLayout rlUser,
      @NonNull RelativeLayout rlUserType, @NonNull TextView tvRole, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvWidth, @NonNull RelativeLayout viewNosubmit,
      @NonNull RelativeLayout viewSubmit) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etEnd = etEnd;
    this.etHappen = etHappen;
    this.etLeft = etLeft;
    this.etPlant = etPlant;
    this.etStart = etStart;
    this.etTest = etTest;
    this.etUser = etUser;
    this.etUserType = etUserType;
    this.ivLoadTab = ivLoadTab;
    this.llLoadMore = llLoadMore;
    this.llLoadTab = llLoadTab;
    this.llTitle = llTitle;
    this.llType = llType;
    this.loadingProgress = loadingProgress;
    this.loadingProgress2 = loadingProgress2;
    this.recyclerView = recyclerView;
    this.recyclerViewNosubmit = recyclerViewNosubmit;
    this.refresh = refresh;
    this.rlEnd = rlEnd;
    this.rlHappen = rlHappen;
    this.rlPlant = rlPlant;
    this.rlStart = rlStart;
    this.rlUser = rlUser;
    this.rlUserType = rlUserType;
    this.tvRole = tvRole;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvWidth = tvWidth;
    this.viewNosubmit = viewNosubmit;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call.
    return rootView;
  }

  @NonNull
  public static ViewTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for attaching getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot is false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.view_tab_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, which requires parent to be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error path can name it.
    int id;
    // Each of the thirty-one lookups breaks out of this block on null; the return is reached only
    // when all succeed.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_happen;
      EditText etHappen = rootView.findViewById(id);
      if (etHappen == null) {
        break missingId;
      }

      id = R.id.et_left;
      EditText etLeft = rootView.findViewById(id);
      if (etLeft == null) {
        break missingId;
      }

      id = R.id.et_plant;
      EditText etPlant = rootView.findViewById(id);
      if (etPlant == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_test;
      EditText etTest = rootView.findViewById(id);
      if (etTest == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.et_user_type;
      EditText etUserType = rootView.findViewById(id);
      if (etUserType == null) {
        break missingId;
      }

      id = R.id.iv_load_tab;
      ImageView ivLoadTab = rootView.findViewById(id);
      if (ivLoadTab == null) {
        break missingId;
      }

      id = R.id.ll_load_more;
      LinearLayout llLoadMore = rootView.findViewById(id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.ll_load_tab;
      LinearLayout llLoadTab = rootView.findViewById(id);
      if (llLoadTab == null) {
        break missingId;
      }

      // The found view is assigned to a RelativeLayout variable, so a wrong element type fails
      // here with ClassCastException rather than with the missing-id error.
      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_progress2;
      ProgressBar loadingProgress2 = rootView.findViewById(id);
      if (loadingProgress2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_nosubmit;
      RecyclerView recyclerViewNosubmit = rootView.findViewById(id);
      if (recyclerViewNosubmit == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = rootView.findViewById(id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_happen;
      RelativeLayout rlHappen = rootView.findViewById(id);
      if (rlHappen == null) {
        break missingId;
      }

      id = R.id.rl_plant;
      RelativeLayout rlPlant = rootView.findViewById(id);
      if (rlPlant == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = rootView.findViewById(id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rl_user_type;
      RelativeLayout rlUserType = rootView.findViewById(id);
      if (rlUserType == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.view_nosubmit;
      RelativeLayout viewNosubmit = rootView.findViewById(id);
      if (viewNosubmit == null) {
        break missingId;
      }

      id = R.id.view_submit;
      RelativeLayout viewSubmit = rootView.findViewById(id);
      if (viewSubmit == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, and the argument order mirrors the constructor's
      // parameter list.
      return new ViewTabFragmentBinding((RelativeLayout) rootView, btnSearch, etEnd, etHappen,
          etLeft, etPlant, etStart, etTest, etUser, etUserType, ivLoadTab, llLoadMore, llLoadTab,
          llTitle, llType, loadingProgress, loadingProgress2, recyclerView, recyclerViewNosubmit,
          refresh, rlEnd, rlHappen, rlPlant, rlStart, rlUser, rlUserType, tvRole, tvType1, tvType2,
          tvWidth, viewNosubmit, viewSubmit);
    }
    // Example: if the layout lacks tv_width but has every earlier id, the lookups run through
    // tv_type2 and break at tv_width. This line then resolves that id to its full name, and
    // view_nosubmit and view_submit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

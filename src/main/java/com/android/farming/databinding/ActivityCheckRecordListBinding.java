/*
 * Gives typed access to the views of the activity_check_record_list layout, including a
 * MaterialRefreshLayout and a nested binding for view_nodata. Both inflate methods inflate that
 * layout and delegate to bind. bind finds each required view by id and stops at the first absent
 * one with a NullPointerException naming it; otherwise it passes all of them to the private
 * constructor. Fields are final and filled once, so the object mirrors one view tree for as long
 * as the caller keeps it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivityCheckRecordListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout's root must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etTab;

  @NonNull
  public final EditText etTest;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivLoadTab;

  @NonNull
  public final ImageView ivLoadUser;

  @NonNull
  public final LinearLayout llLoadTab;

  @NonNull
  public final LinearLayout llLoadUser;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the com.cjj MaterialRefreshLayout. The view under R.id.refresh must be that class or
   * a subclass, because the generic findViewById result is cast on assignment.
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

  /**
   * Holds the bound view_nodata subtree as a separate binding rather than a raw View.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  /**
   * Reached only from bind, after every argument has passed its null check; it just stores them.
   */
  private ActivityCheckRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearch, @NonNull EditText etEnd, @NonNull EditText etStart,
      @NonNull EditText etState, @NonNull EditText etTab, @NonNull EditText etTest,
      @NonNull EditText etUser, @NonNull ImageView ivLoadTab, @NonNull ImageView ivLoadUser,
      @NonNull LinearLayout llLoadTab, @NonNull LinearLayout llLoadUser,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlHappen, @NonNull RelativeLayout rlPlant,
      @NonNull RelativeLayout rlStart, @NonNull RelativeLayout rlUser,
      @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.etState = etState;
    this.etTab = etTab;
    this.etTest = etTest;
    this.etUser = etUser;
    this.ivLoadTab = ivLoadTab;
    this.ivLoadUser = ivLoadUser;
    this.llLoadTab = llLoadTab;
    this.llLoadUser = llLoadUser;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlEnd = rlEnd;
    this.rlHappen = rlHappen;
    this.rlPlant = rlPlant;
    this.rlStart = rlStart;
    this.rlUser = rlUser;
    this.viewNodata = viewNodata;
  }

  /**
   * Returns the root view handed to bind, which is what a caller attaches to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityCheckRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so pass a parent whenever
   * attaching.
   */
  @NonNull
  public static ActivityCheckRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters; attaching happens below, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.activity_check_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views in a fixed order and reports only the first missing one. For example, if rl_plant
   * is absent, every lookup up to rl_happen succeeds, id becomes R.id.rl_plant, and findViewById
   * returns null. The exception then names rl_plant, and rl_start, rl_user and view_nodata are
   * never checked.
   */
  @NonNull
  public static ActivityCheckRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still set to the failed lookup.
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

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_tab;
      EditText etTab = rootView.findViewById(id);
      if (etTab == null) {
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

      id = R.id.iv_load_tab;
      ImageView ivLoadTab = rootView.findViewById(id);
      if (ivLoadTab == null) {
        break missingId;
      }

      id = R.id.iv_load_user;
      ImageView ivLoadUser = rootView.findViewById(id);
      if (ivLoadUser == null) {
        break missingId;
      }

      id = R.id.ll_load_tab;
      LinearLayout llLoadTab = rootView.findViewById(id);
      if (llLoadTab == null) {
        break missingId;
      }

      id = R.id.ll_load_user;
      LinearLayout llLoadUser = rootView.findViewById(id);
      if (llLoadUser == null) {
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

      id = R.id.refresh;
      // If the view under this id exists but is not a MaterialRefreshLayout, the assignment throws
      // a ClassCastException instead of reaching the null check.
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

      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // Built only after the included view has been found, with that view as its root.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ActivityCheckRecordListBinding((RelativeLayout) rootView, btnSearch, etEnd,
          etStart, etState, etTab, etTest, etUser, ivLoadTab, ivLoadUser, llLoadTab, llLoadUser,
          loadingProgress, recyclerView, refresh, rlEnd, rlHappen, rlPlant, rlStart, rlUser,
          binding_viewNodata);
    }
    // Resolves the id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by exception, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

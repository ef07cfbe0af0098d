/*
 * Holds direct references to the views of the activity_check_photo_detail_new layout so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods or pass an existing view tree to bind. Both paths end in bind, which finds every
 * required view by id and hands them to the private constructor. A failed lookup stops binding and
 * throws a NullPointerException naming the missing id, so a returned instance has every field set.
 * The view under view_nodata is wrapped in its own ViewNodataBinding rather than stored as a plain
 * View.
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
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityCheckPhotoDetailNewBinding implements ViewBinding {
  /**
   * Top of the bound view tree. bind casts whatever view it receives to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoHappen;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnUpdateTab;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etNetid;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etType;

  @NonNull
  public final ImageView ivLoadTab;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llLoadData;

  @NonNull
  public final LinearLayout llLoadData1;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llViewWarm;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerViewWorm;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  /**
   * Wraps the view_nodata subtree in its own binding object instead of exposing it as a plain
   * View.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores them.
   */
  private ActivityCheckPhotoDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNoHappen, @NonNull Button btnSure, @NonNull Button btnUpdate,
      @NonNull Button btnUpdateTab, @NonNull EditText etArea, @NonNull EditText etEnd,
      @NonNull EditText etNetid, @NonNull EditText etStart, @NonNull EditText etType,
      @NonNull ImageView ivLoadTab, @NonNull ImageView ivSelect, @NonNull ImageView ivSort,
      @NonNull View line, @NonNull LinearLayout llButton, @NonNull LinearLayout llLoadData,
      @NonNull LinearLayout llLoadData1, @NonNull LinearLayout llSearchView,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTop, @NonNull LinearLayout llViewWarm,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerViewWorm,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlButton,
      @NonNull TextView tvAreaTitle, @NonNull TextView tvCenter, @NonNull TextView tvSearch,
      @NonNull TextView tvSort, @NonNull ViewNodataBinding viewNodata, @NonNull View viewTop,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnNoHappen = btnNoHappen;
    this.btnSure = btnSure;
    this.btnUpdate = btnUpdate;
    this.btnUpdateTab = btnUpdateTab;
    this.etArea = etArea;
    this.etEnd = etEnd;
    this.etNetid = etNetid;
    this.etStart = etStart;
    this.etType = etType;
    this.ivLoadTab = ivLoadTab;
    this.ivSelect = ivSelect;
    this.ivSort = ivSort;
    this.line = line;
    this.llButton = llButton;
    this.llLoadData = llLoadData;
    this.llLoadData1 = llLoadData1;
    this.llSearchView = llSearchView;
    this.llSort = llSort;
    this.llTop = llTop;
    this.llViewWarm = llViewWarm;
    this.loadingProgress = loadingProgress;
    this.recyclerViewWorm = recyclerViewWorm;
    this.rlArea = rlArea;
    this.rlButton = rlButton;
    this.tvAreaTitle = tvAreaTitle;
    this.tvCenter = tvCenter;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
    this.viewNodata = viewNodata;
    this.viewTop = viewTop;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same root view that bind received; this is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Without a parent, the inflater does
   * not build layout parameters for the root from the layout's layout_ attributes.
   */
  @NonNull
  public static ActivityCheckPhotoDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCheckPhotoDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters from
    // the parent while still returning the layout root itself, not the parent. Attaching is then
    // done separately just below.
    View root = inflater.inflate(R.layout.activity_check_photo_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same view that was added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one that is
   * missing. For example, if et_netid is absent, the four buttons, et_area and et_end are found
   * first. When the break fires, id holds R.id.et_netid, and the thrown message names that id.
   * Later views such as et_start are never looked up.
   */
  @NonNull
  public static ActivityCheckPhotoDetailNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this labeled block with id still holding the id just looked up, and the
    // code after the block reports that id. A full pass never reaches that code, because it
    // returns inside the block.
    missingId: {
      // Each lookup assigns id before calling findViewById so the failure path knows which view
      // was absent.
      id = R.id.btn_no_happen;
      Button btnNoHappen = rootView.findViewById(id);
      if (btnNoHappen == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update_tab;
      Button btnUpdateTab = rootView.findViewById(id);
      if (btnUpdateTab == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_netid;
      EditText etNetid = rootView.findViewById(id);
      if (etNetid == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.iv_load_tab;
      ImageView ivLoadTab = rootView.findViewById(id);
      if (ivLoadTab == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      LinearLayout llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }

      id = R.id.ll_load_data1;
      LinearLayout llLoadData1 = rootView.findViewById(id);
      if (llLoadData1 == null) {
        break missingId;
      }

      id = R.id.ll_search_view;
      LinearLayout llSearchView = rootView.findViewById(id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_view_warm;
      LinearLayout llViewWarm = rootView.findViewById(id);
      if (llViewWarm == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view_worm;
      RecyclerView recyclerViewWorm = rootView.findViewById(id);
      if (recyclerViewWorm == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // The nested binding is built only after the included view is found, using that view as its
      // root.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout. Any other type fails here with a
      // ClassCastException, even though all lookups succeeded.
      return new ActivityCheckPhotoDetailNewBinding((RelativeLayout) rootView, btnNoHappen,
          btnSure, btnUpdate, btnUpdateTab, etArea, etEnd, etNetid, etStart, etType, ivLoadTab,
          ivSelect, ivSort, line, llButton, llLoadData, llLoadData1, llSearchView, llSort, llTop,
          llViewWarm, loadingProgress, recyclerViewWorm, rlArea, rlButton, tvAreaTitle, tvCenter,
          tvSearch, tvSort, binding_viewNodata, viewTop, viewpager);
    }
    // Turns the numeric id into its package-qualified resource name so the message is readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

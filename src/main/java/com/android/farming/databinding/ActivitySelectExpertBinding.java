/*
 * Binds the activity_select_expert screen and caches typed references to its two buttons, two
 * EditTexts, two ImageViews, three RecyclerViews, two MaterialRefreshLayouts, several container
 * layouts and an included no-data section. inflate passes the inflated tree to bind. bind resolves
 * every id in a fixed order inside one labelled block and passes all twenty-three results to the
 * private constructor. Any lookup that returns null aborts the rest and throws an exception naming
 * that id, so a holder is returned only when every id was found. The root itself must be a
 * LinearLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivitySelectExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etKeySearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final LinearLayout llExpert;

  @NonNull
  public final LinearLayout llExpertView;

  /**
   * Unlike its neighbours, this field is a nested ViewNodataBinding rather than a View.
   * ViewNodataBinding.bind builds it from the view found under ll_list_nodata.
   */
  @NonNull
  public final ViewNodataBinding llListNodata;

  @NonNull
  public final RelativeLayout llTosearch;

  @NonNull
  public final RelativeLayout llViewList;

  @NonNull
  public final RelativeLayout llViewSearchlist;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final MaterialRefreshLayout refreshSearch;

  @NonNull
  public final RelativeLayout rlBackSearh;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlViewSearch;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final RelativeLayout viewNodata;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Only bind calls this, and only after every argument has been found, so the constructor itself
   * does no checks.
   */
  private ActivitySelectExpertBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Button btnSure, @NonNull EditText etKey, @NonNull EditText etKeySearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivTel, @NonNull LinearLayout llExpert,
      @NonNull LinearLayout llExpertView, @NonNull ViewNodataBinding llListNodata,
      @NonNull RelativeLayout llTosearch, @NonNull RelativeLayout llViewList,
      @NonNull RelativeLayout llViewSearchlist, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView recyclerViewRight, @NonNull RecyclerView recyclerViewSearch,
      @NonNull MaterialRefreshLayout refresh, @NonNull MaterialRefreshLayout refreshSearch,
      @NonNull RelativeLayout rlBackSearh, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlViewSearch, @NonNull TextView tvWidth,
      @NonNull RelativeLayout viewNodata, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSure = btnSure;
    this.etKey = etKey;
    this.etKeySearch = etKeySearch;
    this.ivClear = ivClear;
    this.ivTel = ivTel;
    this.llExpert = llExpert;
    this.llExpertView = llExpertView;
    this.llListNodata = llListNodata;
    this.llTosearch = llTosearch;
    this.llViewList = llViewList;
    this.llViewSearchlist = llViewSearchlist;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.recyclerViewSearch = recyclerViewSearch;
    this.refresh = refresh;
    this.refreshSearch = refreshSearch;
    this.rlBackSearh = rlBackSearh;
    this.rlSearch = rlSearch;
    this.rlViewSearch = rlViewSearch;
    this.tvWidth = tvWidth;
    this.viewNodata = viewNodata;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with the parent used only for layout params; attaching, if
    // requested, is a separate step.
    View root = inflater.inflate(R.layout.activity_select_expert, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectExpertBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds exactly the
    // id that returned null.
    missingId: {
      id = R.id.btn_search;
      // Each lookup searches rootView and its descendants. For example, if et_key is absent,
      // btn_search and btn_sure resolve, the third lookup breaks out, and the message names
      // et_key.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_key_search;
      EditText etKeySearch = rootView.findViewById(id);
      if (etKeySearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = rootView.findViewById(id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.ll_expert;
      LinearLayout llExpert = rootView.findViewById(id);
      if (llExpert == null) {
        break missingId;
      }

      id = R.id.ll_expert_view;
      LinearLayout llExpertView = rootView.findViewById(id);
      if (llExpertView == null) {
        break missingId;
      }

      id = R.id.ll_list_nodata;
      // Kept as a plain View only long enough to pass it to ViewNodataBinding.bind.
      View llListNodata = rootView.findViewById(id);
      if (llListNodata == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence. It therefore happens even when a
      // later id, such as ll_tosearch, turns out to be missing and the whole call throws.
      ViewNodataBinding binding_llListNodata = ViewNodataBinding.bind(llListNodata);

      id = R.id.ll_tosearch;
      RelativeLayout llTosearch = rootView.findViewById(id);
      if (llTosearch == null) {
        break missingId;
      }

      id = R.id.ll_view_list;
      RelativeLayout llViewList = rootView.findViewById(id);
      if (llViewList == null) {
        break missingId;
      }

      id = R.id.ll_view_searchlist;
      RelativeLayout llViewSearchlist = rootView.findViewById(id);
      if (llViewSearchlist == null) {
        break missingId;
      }

      id = R.id.recycler_view_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = rootView.findViewById(id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // refresh and refresh_search are distinct ids, so the two MaterialRefreshLayout fields
      // always refer to two separate lookups.
      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_search;
      MaterialRefreshLayout refreshSearch = rootView.findViewById(id);
      if (refreshSearch == null) {
        break missingId;
      }

      id = R.id.rl_back_searh;
      RelativeLayout rlBackSearh = rootView.findViewById(id);
      if (rlBackSearh == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_view_search;
      RelativeLayout rlViewSearch = rootView.findViewById(id);
      if (rlViewSearch == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      RelativeLayout viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameters exactly. Eight arguments are
      // RelativeLayouts and three are RecyclerViews, so a swap among them would still compile but
      // would wire the wrong view to a field.
      return new ActivitySelectExpertBinding((LinearLayout) rootView, btnSearch, btnSure, etKey,
          etKeySearch, ivClear, ivTel, llExpert, llExpertView, binding_llListNodata, llTosearch,
          llViewList, llViewSearchlist, recyclerViewLeft, recyclerViewRight, recyclerViewSearch,
          refresh, refreshSearch, rlBackSearh, rlSearch, rlViewSearch, tvWidth, viewNodata,
          viewTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

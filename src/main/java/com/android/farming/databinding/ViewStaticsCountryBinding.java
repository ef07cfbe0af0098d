/*
 * Gives typed access to twenty-one child views of the view_statics_country layout, whose root is
 * expected to be a RelativeLayout; the children include four text fields, a RecyclerView, a
 * ProgressBar and a set of labels. Either inflate overload builds the tree and passes it to bind,
 * and bind can also take a tree inflated elsewhere. bind resolves the children one by one in field
 * order and creates the binding only once all twenty-one are found, so a constructed instance
 * never holds a null field. The fields are final and public, so callers read views straight off
 * the binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewStaticsCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final ImageView ivLoadTab;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RelativeLayout llArea;

  @NonNull
  public final LinearLayout llLoadData;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDisCount;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearch2;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTabCount;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields.
   */
  private ViewStaticsCountryBinding(@NonNull RelativeLayout rootView, @NonNull EditText etArea,
      @NonNull EditText etEnd, @NonNull EditText etStart, @NonNull EditText etYear,
      @NonNull ImageView ivLoadTab, @NonNull ImageView ivSelect, @NonNull LinearLayout llAll,
      @NonNull RelativeLayout llArea, @NonNull LinearLayout llLoadData,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAllCount, @NonNull TextView tvCenter, @NonNull TextView tvDisCount,
      @NonNull TextView tvPhotoCount, @NonNull TextView tvSearch, @NonNull TextView tvSearch2,
      @NonNull TextView tvSelectTitle, @NonNull TextView tvTabCount, @NonNull TextView tvType1,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.etArea = etArea;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.etYear = etYear;
    this.ivLoadTab = ivLoadTab;
    this.ivSelect = ivSelect;
    this.llAll = llAll;
    this.llArea = llArea;
    this.llLoadData = llLoadData;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.tvAllCount = tvAllCount;
    this.tvCenter = tvCenter;
    this.tvDisCount = tvDisCount;
    this.tvPhotoCount = tvPhotoCount;
    this.tvSearch = tvSearch;
    this.tvSearch2 = tvSearch2;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTabCount = tvTabCount;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticsCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout parameters; the caller
    // must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaticsCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case and attaches by hand afterwards, so the parent only supplies
    // layout parameters; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_statics_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaticsCountryBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the failure path can name it.
    int id;
    // Each step sets id, searches the tree and breaks on null, so the search stops at the first
    // missing child. If tv_search2 were absent, the first sixteen lookups would succeed, the
    // seventeenth would break with id set to R.id.tv_search2, and tv_select_title through tv_type2
    // would not be looked up.
    missingId: {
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

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = rootView.findViewById(id);
      if (etYear == null) {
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

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_area;
      // The assignment casts the found view to RelativeLayout, so a view of another class with
      // this ID throws ClassCastException rather than taking the missing-ID path.
      RelativeLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      LinearLayout llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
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

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_dis_count;
      TextView tvDisCount = rootView.findViewById(id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search2;
      TextView tvSearch2 = rootView.findViewById(id);
      if (tvSearch2 == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_count;
      TextView tvTabCount = rootView.findViewById(id);
      if (tvTabCount == null) {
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

      // The cast requires the root itself to be a RelativeLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new ViewStaticsCountryBinding((RelativeLayout) rootView, etArea, etEnd, etStart,
          etYear, ivLoadTab, ivSelect, llAll, llArea, llLoadData, loadingProgress, recyclerView,
          tvAllCount, tvCenter, tvDisCount, tvPhotoCount, tvSearch, tvSearch2, tvSelectTitle,
          tvTabCount, tvType1, tvType2);
    }
    // Resolves the numeric ID to its full resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

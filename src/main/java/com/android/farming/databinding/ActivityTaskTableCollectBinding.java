/*
 * Wraps the views of the activity_task_table_collect layout in one holder so callers get typed
 * fields instead of repeated lookups. Both inflate methods end in bind, and a caller that already
 * has the inflated tree can call bind directly. bind looks up twenty-one required child views by
 * id in a fixed order and builds the holder only if every one is found. The first absent id stops
 * binding with an exception that names it. getRoot hands back the RelativeLayout at the top of the
 * tree.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;
import com.android.farming.widget.loadingdrawable.LoadingView;

public final class ActivityTaskTableCollectBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot; bind casts the given view to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView ViewTab;

  @NonNull
  public final ImageView btnAtlas;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final LoadingView ivLoading;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout rlBaseInfo;

  @NonNull
  public final EditText tvImgCount;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; arguments are
   * stored as given, so no field of a built binding is null.
   */
  private ActivityTaskTableCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ViewTab, @NonNull ImageView btnAtlas, @NonNull Button btnDelete,
      @NonNull Button btnLocation, @NonNull Button btnSave, @NonNull Button btnSubmit,
      @NonNull EditText etMark, @NonNull MyGridView gridView, @NonNull ImageView ivExplain,
      @NonNull LoadingView ivLoading, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llImg,
      @NonNull ProgressBar loadingProgress, @NonNull LinearLayout rlBaseInfo,
      @NonNull EditText tvImgCount, @NonNull TextView tvLoading,
      @NonNull RelativeLayout viewBottom, @NonNull LinearLayout viewLoading,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.ViewTab = ViewTab;
    this.btnAtlas = btnAtlas;
    this.btnDelete = btnDelete;
    this.btnLocation = btnLocation;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.etMark = etMark;
    this.gridView = gridView;
    this.ivExplain = ivExplain;
    this.ivLoading = ivLoading;
    this.line = line;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llImg = llImg;
    this.loadingProgress = loadingProgress;
    this.rlBaseInfo = rlBaseInfo;
    this.tvImgCount = tvImgCount;
    this.tvLoading = tvLoading;
    this.viewBottom = viewBottom;
    this.viewLoading = viewLoading;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view passed to bind, so after inflate with attachToParent true this root is
    // already a child of the parent.
    return rootView;
  }

  @NonNull
  public static ActivityTaskTableCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; without a parent, LayoutInflater builds no layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskTableCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root and not
    // the parent; passing parent still lets the root's layout params come from it. Attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_task_table_collect, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers that
      // want attaching must supply a parent.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskTableCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each findViewById, so at any break it still holds the id that was not
    // found; findViewById searches rootView itself and all its descendants.
    missingId: {
      id = R.id.View_tab;
      // The order of these checks decides which id is reported when several are absent: if both
      // btn_delete and et_mark are missing, only btn_delete is named.
      ScrollView ViewTab = rootView.findViewById(id);
      if (ViewTab == null) {
        break missingId;
      }

      id = R.id.btn_atlas;
      ImageView btnAtlas = rootView.findViewById(id);
      if (btnAtlas == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_location;
      Button btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_mark;
      EditText etMark = rootView.findViewById(id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // class under grid_view throws ClassCastException instead of leaving the block.
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LoadingView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rl_base_info;
      LinearLayout rlBaseInfo = rootView.findViewById(id);
      if (rlBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      EditText tvImgCount = rootView.findViewById(id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LinearLayout viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; if the root is not a RelativeLayout,
      // the cast throws ClassCastException even though every child was found.
      return new ActivityTaskTableCollectBinding((RelativeLayout) rootView, ViewTab, btnAtlas,
          btnDelete, btnLocation, btnSave, btnSubmit, etMark, gridView, ivExplain, ivLoading, line,
          llBottom, llContent, llImg, loadingProgress, rlBaseInfo, tvImgCount, tvLoading,
          viewBottom, viewLoading, viewTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form, so a missing btn_save gives a message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops binding at once, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

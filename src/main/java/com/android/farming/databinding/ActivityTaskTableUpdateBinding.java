/*
 * Binds the activity_task_table_update layout to a holder of twenty-three typed views plus the
 * root. A caller gets it from either inflate method, which inflates the layout and passes the root
 * to bind, or from bind on a tree it already has. bind checks the views one by one in a fixed
 * order, and building the holder happens only after the last check passes. Any view not found ends
 * binding with a NullPointerException naming that view's id. Fields are final and set once in the
 * private constructor, so a binding never changes which views it points to.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.loadingdrawable.LoadingView;

public final class ActivityTaskTableUpdateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView ViewTab;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LoadingView ivLoading;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout titleView2;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Called only from bind, once every view is known to be present; the order of parameters matches
   * the order of the return call in bind, not the order of lookups.
   */
  private ActivityTaskTableUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ViewTab, @NonNull Button btnBackup, @NonNull Button btnDelete,
      @NonNull Button btnLocation, @NonNull Button btnSubmit, @NonNull LoadingView ivLoading,
      @NonNull View line, @NonNull View lineTitle, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llImg,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout title,
      @NonNull LinearLayout titleView2, @NonNull TextView tvLoading, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull RelativeLayout viewBottom,
      @NonNull LinearLayout viewLoading, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.ViewTab = ViewTab;
    this.btnBackup = btnBackup;
    this.btnDelete = btnDelete;
    this.btnLocation = btnLocation;
    this.btnSubmit = btnSubmit;
    this.ivLoading = ivLoading;
    this.line = line;
    this.lineTitle = lineTitle;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llImg = llImg;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.title = title;
    this.titleView2 = titleView2;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewBottom = viewBottom;
    this.viewLoading = viewLoading;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that inflate attached to the parent when asked to, so callers must not add
    // it to a parent a second time.
    return rootView;
  }

  @NonNull
  public static ActivityTaskTableUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskTableUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root;
    // attachToRoot false makes the call return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_task_table_update, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException before any view is looked up.
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view leaves the root attached while the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskTableUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id first and then searches the whole tree below rootView, including
    // rootView itself; a break leaves id naming the first view that was absent.
    missingId: {
      id = R.id.View_tab;
      // Checks run in this fixed order and stop at the first failure: with both rl_back and
      // tv_title missing, only rl_back is reported.
      ScrollView ViewTab = rootView.findViewById(id);
      if (ViewTab == null) {
        break missingId;
      }

      id = R.id.btn_backup;
      Button btnBackup = rootView.findViewById(id);
      if (btnBackup == null) {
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

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.line_title;
      // line and line_title are read as plain View, so any view class under these ids is accepted;
      // typed lookups such as recycler_view throw ClassCastException if the class differs.
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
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

      id = R.id.recycler_view;
      // recycler_view must be a RecyclerView or a subclass; the implicit cast on assignment
      // enforces this.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view2;
      LinearLayout titleView2 = rootView.findViewById(id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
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

      // Reached only after all twenty-three lookups found a view; the cast of rootView still
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTaskTableUpdateBinding((RelativeLayout) rootView, ViewTab, btnBackup,
          btnDelete, btnLocation, btnSubmit, ivLoading, line, lineTitle, llBottom, llContent, llImg,
          loadingProgress, recyclerView, rlBack, title, titleView2, tvLoading, tvTitle, tvTitle1,
          tvTitle2, viewBottom, viewLoading, viewTitle);
    }
    // Only a break reaches this line; getResourceName gives the package:id/name form of the id, so
    // a missing title_view2 yields a message ending in id/title_view2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind itself, so no binding object with a missing view is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

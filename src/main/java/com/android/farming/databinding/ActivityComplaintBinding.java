/*
 * Binds the complaint form layout: two EditText inputs, a submit Button, a MyGridView, a progress
 * indicator, a scrolling content area, a result panel and a title bar. inflate builds the tree
 * from R.layout.activity_complaint and passes its root to bind. bind resolves the views by id in
 * order and throws on the first that is absent. Unlike the other fields, view_title is not held as
 * a view: it is handed to PublicTitleBinding.bind, and that nested binding object is what callers
 * reach through viewTitle.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivChatNum;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView txtChatNum;

  @NonNull
  public final ScrollView viewContent;

  @NonNull
  public final RelativeLayout viewResult;

  /**
   * Holds a nested binding rather than a View, so callers reach the title bar's children through
   * viewTitle's own fields and its root through viewTitle.getRoot().
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * Private; bind is the only caller and passes views it has null-checked, together with the
   * nested binding built from view_title.
   */
  private ActivityComplaintBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etDescription, @NonNull EditText etReason, @NonNull MyGridView gridView,
      @NonNull ImageView ivChatNum, @NonNull ProgressBar loadingProgress, @NonNull TextView tv1,
      @NonNull TextView tvDescription, @NonNull TextView tvInfo, @NonNull TextView tvLeft,
      @NonNull TextView tvResult, @NonNull TextView tvRight, @NonNull TextView txtChatNum,
      @NonNull ScrollView viewContent, @NonNull RelativeLayout viewResult,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etReason = etReason;
    this.gridView = gridView;
    this.ivChatNum = ivChatNum;
    this.loadingProgress = loadingProgress;
    this.tv1 = tv1;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvLeft = tvLeft;
    this.tvResult = tvResult;
    this.tvRight = tvRight;
    this.txtChatNum = txtChatNum;
    this.viewContent = viewContent;
    this.viewResult = viewResult;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    // Attaching, if requested, is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    // Labeled block used as an early exit. For example, if btn_submit and et_description resolve
    // but et_reason does not, id is left at R.id.et_reason, and only that id is reported below.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_chat_num;
      ImageView ivChatNum = rootView.findViewById(id);
      if (ivChatNum == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.txt_chat_num;
      TextView txtChatNum = rootView.findViewById(id);
      if (txtChatNum == null) {
        break missingId;
      }

      id = R.id.view_content;
      ScrollView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_result;
      RelativeLayout viewResult = rootView.findViewById(id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Looked up as a plain View, because it is only passed on to PublicTitleBinding.bind. A
      // missing view_title still takes the same break path as the others.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after view_title was found, so the nested bind receives a non-null root. Any
      // failure inside it propagates out of this bind as well.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The cast requires the complaint layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityComplaintBinding((RelativeLayout) rootView, btnSubmit, etDescription,
          etReason, gridView, ivChatNum, loadingProgress, tv1, tvDescription, tvInfo, tvLeft,
          tvResult, tvRight, txtChatNum, viewContent, viewResult, binding_viewTitle);
    }
    // Turns the id of the first missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_userpage_top layout in a typed holder exposing nineteen child views under a
 * RelativeLayout root. The children include several LinearLayouts, a ConstraintLayout, an
 * ImageView, nine TextViews and three plain Views. The inflate overloads create the tree and pass
 * it to bind. bind resolves the nineteen ids in a fixed order and either returns a holder with
 * every field set or throws a NullPointerException naming the first id it could not find. Each
 * field's declared type is also a requirement on the layout, enforced when bind assigns the
 * looked-up view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * All public fields are final and set once in the private constructor, so a holder always reflects
 * the tree it was bound to.
 */
public final class ViewUserpageTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Although it has an image-style name, this field holds a RelativeLayout, and bind looks it up
   * as one.
   */
  @NonNull
  public final RelativeLayout ivBackTrans;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llTypeContent;

  @NonNull
  public final LinearLayout llUserView;

  /**
   * This field is typed LinearLayout, and bind requires the view with this id to be one.
   */
  @NonNull
  public final LinearLayout rlUser;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommunicate;

  @NonNull
  public final TextView tvCommunicateCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollew;

  @NonNull
  public final TextView tvFollewCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUpdateUser;

  /**
   * The last three fields are plain View, so any view class with the matching id is accepted.
   */
  @NonNull
  public final View viewHeightBg;

  @NonNull
  public final View viewImgPager;

  @NonNull
  public final View viewTopBar1;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewUserpageTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RelativeLayout ivBackTrans,
      @NonNull ImageView ivHead, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llTypeContent, @NonNull LinearLayout llUserView,
      @NonNull LinearLayout rlUser, @NonNull TextView tvArea, @NonNull TextView tvCommunicate,
      @NonNull TextView tvCommunicateCount, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollew, @NonNull TextView tvFollewCount, @NonNull TextView tvName,
      @NonNull TextView tvReport, @NonNull TextView tvUpdateUser, @NonNull View viewHeightBg,
      @NonNull View viewImgPager, @NonNull View viewTopBar1) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBackTrans = ivBackTrans;
    this.ivHead = ivHead;
    this.llAction = llAction;
    this.llTypeContent = llTypeContent;
    this.llUserView = llUserView;
    this.rlUser = rlUser;
    this.tvArea = tvArea;
    this.tvCommunicate = tvCommunicate;
    this.tvCommunicateCount = tvCommunicateCount;
    this.tvFansCount = tvFansCount;
    this.tvFollew = tvFollew;
    this.tvFollewCount = tvFollewCount;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvUpdateUser = tvUpdateUser;
    this.viewHeightBg = viewHeightBg;
    this.viewImgPager = viewImgPager;
    this.viewTopBar1 = viewTopBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserpageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserpageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that addView below is the only attachment. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_userpage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserpageTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The nineteen lookups run in the order written and the block is left at the first null. For
    // example, a tree missing both tv_area and view_top_bar1 throws naming tv_area.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back_trans;
      // A view with this id that is not a RelativeLayout throws ClassCastException at this
      // assignment, not the missing-view exception.
      RelativeLayout ivBackTrans = rootView.findViewById(id);
      if (ivBackTrans == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_type_content;
      LinearLayout llTypeContent = rootView.findViewById(id);
      if (llTypeContent == null) {
        break missingId;
      }

      id = R.id.ll_user_view;
      LinearLayout llUserView = rootView.findViewById(id);
      if (llUserView == null) {
        break missingId;
      }

      id = R.id.rl_user;
      LinearLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_communicate;
      TextView tvCommunicate = rootView.findViewById(id);
      if (tvCommunicate == null) {
        break missingId;
      }

      id = R.id.tv_communicate_count;
      TextView tvCommunicateCount = rootView.findViewById(id);
      if (tvCommunicateCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follew;
      TextView tvFollew = rootView.findViewById(id);
      if (tvFollew == null) {
        break missingId;
      }

      id = R.id.tv_follew_count;
      TextView tvFollewCount = rootView.findViewById(id);
      if (tvFollewCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_update_user;
      TextView tvUpdateUser = rootView.findViewById(id);
      if (tvUpdateUser == null) {
        break missingId;
      }

      id = R.id.view_height_bg;
      // Typed as View, so this lookup can fail only by being absent, never by class mismatch.
      View viewHeightBg = rootView.findViewById(id);
      if (viewHeightBg == null) {
        break missingId;
      }

      id = R.id.view_img_pager;
      View viewImgPager = rootView.findViewById(id);
      if (viewImgPager == null) {
        break missingId;
      }

      id = R.id.view_top_bar1;
      View viewTopBar1 = rootView.findViewById(id);
      if (viewTopBar1 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root class throws ClassCastException
      // here.
      return new ViewUserpageTopBinding((RelativeLayout) rootView, clTop, ivBackTrans, ivHead,
          llAction, llTypeContent, llUserView, rlUser, tvArea, tvCommunicate, tvCommunicateCount,
          tvFansCount, tvFollew, tvFollewCount, tvName, tvReport, tvUpdateUser, viewHeightBg,
          viewImgPager, viewTopBar1);
    }
    // The id left in id is converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

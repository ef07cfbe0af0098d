/*
 * Binds the communication detail layout to thirty typed view references. These cover the header
 * images, the reply and support rows, image rows, a loading overlay with its ProgressBar, a
 * RecyclerView inside a MaterialRefreshLayout, and several text fields. inflate builds the tree
 * from R.layout.activity_communicate_detail and passes its root to bind. bind resolves each view
 * by id in declaration order and either returns a fully populated holder or throws, naming the
 * first id it could not find. The binding keeps no other state, and there is no required call
 * order beyond obtaining it through inflate or bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Only bind creates instances, so each reference is resolved once and stays fixed for the
 * binding's lifetime. Callers read the public fields rather than calling findViewById themselves.
 */
public final class ActivityCommunicateDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. Its static type comes from the cast in bind, so a layout
   * whose root is not a RelativeLayout cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llOneImg;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llThreeImg;

  @NonNull
  public final LinearLayout llTwoImg;

  @NonNull
  public final LinearLayout llTypeContent;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Bound as a RelativeLayout under the id loading, separate from the progress field. Each of the
   * two is looked up by its own id, so removing either from the layout makes bind fail.
   */
  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container is typed as the library's MaterialRefreshLayout, so the view with id
   * refresh must be an instance of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvComTitle;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * view_title is held here as a plain RelativeLayout, so callers reach its children themselves.
   * No nested binding is created for it.
   */
  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private and only invoked from bind after all thirty lookups have returned non-null views. The
   * argument order must match the lookup order in bind exactly, because several parameters share a
   * type and a swap would compile without error.
   */
  private ActivityCommunicateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivSc, @NonNull ImageView ivShare,
      @NonNull ImageView ivSupport, @NonNull LinearLayout llBottom, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llOneImg, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llSupport, @NonNull LinearLayout llThreeImg,
      @NonNull LinearLayout llTwoImg, @NonNull LinearLayout llTypeContent,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout loading, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull MaterialRefreshLayout refresh,
      @NonNull RelativeLayout rlUser, @NonNull TextView tvComTitle, @NonNull TextView tvComplaint,
      @NonNull TextView tvNodata, @NonNull TextView tvReply, @NonNull TextView tvReplyNum,
      @NonNull TextView tvSupport, @NonNull TextView tvTime, @NonNull TextView tvUsername,
      @NonNull LinearLayout viewContent, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSc = ivSc;
    this.ivShare = ivShare;
    this.ivSupport = ivSupport;
    this.llBottom = llBottom;
    this.llChat = llChat;
    this.llDetail = llDetail;
    this.llOneImg = llOneImg;
    this.llReply = llReply;
    this.llSupport = llSupport;
    this.llThreeImg = llThreeImg;
    this.llTwoImg = llTwoImg;
    this.llTypeContent = llTypeContent;
    this.llUser = llUser;
    this.loading = loading;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlUser = rlUser;
    this.tvComTitle = tvComTitle;
    this.tvComplaint = tvComplaint;
    this.tvNodata = tvNodata;
    this.tvReply = tvReply;
    this.tvReplyNum = tvReplyNum;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.viewContent = viewContent;
    this.viewTitle = viewTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, giving callers the root as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunicateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for an activity's own content: no parent supplies layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root and not the parent. That
    // lets bind cast it to RelativeLayout, while layout params are still derived from parent when
    // one is given.
    View root = inflater.inflate(R.layout.activity_communicate_detail, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and it needs a non-null parent; passing true with a
      // null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicateDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    // Every lookup first stores its id in id, so a break out of this block leaves id at the first
    // view that was not found. For example, if iv_head and iv_sc resolve but iv_share does not, id
    // is R.id.iv_share, the remaining twenty-seven lookups are skipped, and that name goes into
    // the error below.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sc;
      ImageView ivSc = rootView.findViewById(id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = rootView.findViewById(id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_one_img;
      LinearLayout llOneImg = rootView.findViewById(id);
      if (llOneImg == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = rootView.findViewById(id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.ll_three_img;
      LinearLayout llThreeImg = rootView.findViewById(id);
      if (llThreeImg == null) {
        break missingId;
      }

      id = R.id.ll_two_img;
      LinearLayout llTwoImg = rootView.findViewById(id);
      if (llTwoImg == null) {
        break missingId;
      }

      id = R.id.ll_type_content;
      LinearLayout llTypeContent = rootView.findViewById(id);
      if (llTypeContent == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // findViewById is generic, so the result is cast to MaterialRefreshLayout on assignment. A
      // view with this id of another class throws ClassCastException here rather than breaking to
      // the missing-id path.
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_com_title;
      TextView tvComTitle = rootView.findViewById(id);
      if (tvComTitle == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all thirty views were found. The cast of rootView is unchecked until run
      // time and throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityCommunicateDetailBinding((RelativeLayout) rootView, ivHead, ivSc, ivShare,
          ivSupport, llBottom, llChat, llDetail, llOneImg, llReply, llSupport, llThreeImg,
          llTwoImg, llTypeContent, llUser, loading, progress, recyclerView, refresh, rlUser,
          tvComTitle, tvComplaint, tvNodata, tvReply, tvReplyNum, tvSupport, tvTime, tvUsername,
          viewContent, viewTitle);
    }
    // The failure path is only reached through a break, so id always names a real missing view.
    // getResourceName turns it into the package:type/entry text that the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

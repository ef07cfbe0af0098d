/*
 * Binds the item_reply_list layout, a LinearLayout root, to seventeen public child fields: five
 * ImageViews, seven LinearLayouts, one plain View and four TextViews. Both inflate overloads end
 * in bind, which searches the root for each id in declaration order. A null result breaks out and
 * raises a NullPointerException carrying that id's resource name. If every id is found, bind
 * passes the root and all seventeen children to the private constructor, which stores them
 * unchanged for callers to read.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * ItemReplyListBinding类，用于绑定item_reply_list.xml布局资源。
 * 该类实现了ViewBinding接口，使得可以方便地访问和操作布局中的视图。
 * 
 * 类属性：
 * - rootView:         该布局的根视图，是一个LinearLayout。
 * - delete:           用于删除操作的视图。
 * - info:             用于显示信息的视图，是一个LinearLayout。
 * - ivHead:           用于显示用户头像的视图。
 * - ivZc:             一个ImageView，显示图标。
 * - lineBottom:       底部的分隔线视图。
 * - llF:              一个LinearLayout，用于包含其他视图。
 * - llReply:          用于显示回复的布局。
 * - llSupport:        用于显示支持信息的布局。
 * - llTag:            用于显示标签的布局。
 * - llTypeContent:    用于显示不同类型内容的布局。
 * - llUser:           用于显示用户信息的布局。
 * - replyTop:         用于显示回复的顶部的视图。
 * - tag:              标签视图。
 * - tvReply:          用于显示回复内容的文本视图。
 * - tvTime:           用于显示时间的文本视图。
 * - tvUsername:       用于显示用户名的文本视图。
 * - tvZc:             一个TextView，显示文本。
 * 
 * 类方法：
 * - getRoot():        获取布局的根视图。
 * - inflate(LayoutInflater inflater): 通过布局填充器初始化布局。
 * - inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent):  通过布局填充器初始化布局，并可选择性地将其附加到父视图。
 * - bind(View rootView):  将给定的视图转换为ItemReplyListBinding对象。
 */
public final class ItemReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView found by the id delete; bind looks it up first, so its absence is reported before
   * any other missing view.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivZc;

  /**
   * Plain View, so bind applies no cast and any widget with id line_bottom is accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llF;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTypeContent;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ImageView replyTop;

  /**
   * An ImageView field found by R.id.tag; reading it does not touch the tag object stored through
   * View.setTag.
   */
  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvZc;

  /**
   * Private; bind calls it only once all seventeen lookups have succeeded, so no field is ever
   * null.
   */
  private ItemReplyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull LinearLayout info, @NonNull ImageView ivHead, @NonNull ImageView ivZc,
      @NonNull View lineBottom, @NonNull LinearLayout llF, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llSupport, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTypeContent, @NonNull LinearLayout llUser,
      @NonNull ImageView replyTop, @NonNull ImageView tag, @NonNull TextView tvReply,
      @NonNull TextView tvTime, @NonNull TextView tvUsername, @NonNull TextView tvZc) {
    this.rootView = rootView;
    this.delete = delete;
    this.info = info;
    this.ivHead = ivHead;
    this.ivZc = ivZc;
    this.lineBottom = lineBottom;
    this.llF = llF;
    this.llReply = llReply;
    this.llSupport = llSupport;
    this.llTag = llTag;
    this.llTypeContent = llTypeContent;
    this.llUser = llUser;
    this.replyTop = replyTop;
    this.tag = tag;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.tvZc = tvZc;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no LayoutParams, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not the parent. The parent only
    // supplies LayoutParams, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyListBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Seventeen lookups follow in declaration order; each one sets id before searching so the
      // catch-all error below can name it.
      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = (LinearLayout) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_zc;
      ImageView ivZc = (ImageView) rootView.findViewById(id);
      if (ivZc == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_f;
      LinearLayout llF = (LinearLayout) rootView.findViewById(id);
      if (llF == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = (LinearLayout) rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = (LinearLayout) rootView.findViewById(id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_type_content;
      LinearLayout llTypeContent = (LinearLayout) rootView.findViewById(id);
      if (llTypeContent == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = (LinearLayout) rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.reply_top;
      ImageView replyTop = (ImageView) rootView.findViewById(id);
      if (replyTop == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = (ImageView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = (TextView) rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_zc;
      TextView tvZc = (TextView) rootView.findViewById(id);
      if (tvZc == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, otherwise ClassCastException is
      // thrown after every lookup has passed.
      return new ItemReplyListBinding((LinearLayout) rootView, delete, info, ivHead, ivZc,
          lineBottom, llF, llReply, llSupport, llTag, llTypeContent, llUser, replyTop, tag, tvReply,
          tvTime, tvUsername, tvZc);
    }
    // id holds the first id whose lookup returned null. For example, without ll_support the
    // message names ll_support, and ll_tag through tv_zc are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

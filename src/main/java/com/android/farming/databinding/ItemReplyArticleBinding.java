/*
 * Binds the item_reply_article layout, a LinearLayout root, to five children: an inner
 * LinearLayout, an ImageView and three TextViews. Inflation always goes through bind, which looks
 * up each id once in declaration order and fails on the first missing one. The private constructor
 * then stores the results, and getRoot returns the root.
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
 * ItemReplyArticleBinding类，用于绑定item_reply_article.xml布局文件中的视图。
 * 该类实现了ViewBinding接口，通过提供的方法可以方便地访问和操作布局中的各个视图。
 * 
 * 属性：
 * - rootView: 布局的根视图，为一个LinearLayout。
 * - info: 信息容器，为一个LinearLayout。
 * - ivHead: 显示头像的ImageView。
 * - tvReply: 显示回复内容的TextView。
 * - tvTime: 显示时间的TextView。
 * - tvUsername: 显示用户名的TextView。
 * 
 * 方法：
 * - getRoot(): 获取布局的根视图。
 * - inflate(LayoutInflater inflater): 使用提供的LayoutInflater实例化该布局。
 * - inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent): 使用提供的LayoutInflater
 *   实例化该布局，并可选择性地将新视图添加到父视图中。
 * - bind(View rootView): 将已有的视图根节点转换为ItemReplyArticleBinding对象。
 */
public final class ItemReplyArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when info is absent it is the id reported, even if other ids are
   * missing too.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; only bind invokes it, after all five lookups have returned non-null views.
   */
  private ItemReplyArticleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout info,
      @NonNull ImageView ivHead, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.info = info;
    this.ivHead = ivHead;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the item's own root rather than the
    // parent. The parent still provides LayoutParams for the root, and attaching is done by the
    // explicit addView.
    View root = inflater.inflate(R.layout.item_reply_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyArticleBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ItemReplyArticleBinding((LinearLayout) rootView, info, ivHead, tvReply, tvTime,
          tvUsername);
    }
    // id still holds the id whose lookup returned null. For example, if tv_time is missing the
    // message names tv_time, and tv_username is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

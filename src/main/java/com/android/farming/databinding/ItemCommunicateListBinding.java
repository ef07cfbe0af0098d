/*
 * Binds the item_communicate_list layout, rooted at a LinearLayout, to twenty-eight typed view
 * fields resolved once. Both inflate overloads funnel into bind, which looks up every ID in turn
 * and either builds the binding through the private constructor or throws a NullPointerException
 * naming the first ID it could not find. Since the constructor only copies arguments it was handed
 * after each null check, every public field is non-null once an instance exists, and each keeps
 * pointing at the view found during bind.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Only bind can create instances, as the constructor is private; a caller that already has the
 * inflated view binds it directly instead of inflating again.
 */
public final class ItemCommunicateListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and stored as is; private so the root is reached
   * through getRoot alone.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView imWenZhen;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * llOneImg, llTwoImg and llThreeImg are three separate LinearLayouts, each bound from its own
   * ID; the binding only exposes them and does not choose which one to show.
   */
  @NonNull
  public final LinearLayout llOneImg;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llReplyCount;

  @NonNull
  public final LinearLayout llReplyView;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final LinearLayout llShare;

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

  @NonNull
  public final LinearLayout replyView;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNomore;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWenZhen;

  /**
   * Plain field assignment with no checks; callers outside bind cannot reach it, which keeps the
   * non-null fields guaranteed by bind's tests.
   */
  private ItemCommunicateListBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull ImageView imWenZhen, @NonNull ImageView ivHead, @NonNull ImageView ivSc,
      @NonNull ImageView ivSupport, @NonNull LinearLayout llLocation, @NonNull LinearLayout llOneImg,
      @NonNull LinearLayout llReply, @NonNull LinearLayout llReplyCount,
      @NonNull LinearLayout llReplyView, @NonNull LinearLayout llSc, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSupport, @NonNull LinearLayout llThreeImg,
      @NonNull LinearLayout llTwoImg, @NonNull LinearLayout llTypeContent,
      @NonNull LinearLayout llUser, @NonNull LinearLayout replyView,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvLocation, @NonNull TextView tvNomore,
      @NonNull TextView tvReplyCount, @NonNull TextView tvReplyNum, @NonNull TextView tvSupport,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUsername,
      @NonNull TextView tvWenZhen) {
    this.rootView = rootView;
    this.delete = delete;
    this.imWenZhen = imWenZhen;
    this.ivHead = ivHead;
    this.ivSc = ivSc;
    this.ivSupport = ivSupport;
    this.llLocation = llLocation;
    this.llOneImg = llOneImg;
    this.llReply = llReply;
    this.llReplyCount = llReplyCount;
    this.llReplyView = llReplyView;
    this.llSc = llSc;
    this.llShare = llShare;
    this.llSupport = llSupport;
    this.llThreeImg = llThreeImg;
    this.llTwoImg = llTwoImg;
    this.llTypeContent = llTypeContent;
    this.llUser = llUser;
    this.replyView = replyView;
    this.rlUserInfo = rlUserInfo;
    this.tvLocation = tvLocation;
    this.tvNomore = tvNomore;
    this.tvReplyCount = tvReplyCount;
    this.tvReplyNum = tvReplyNum;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.tvWenZhen = tvWenZhen;
  }

  /**
   * Narrows ViewBinding's root type to LinearLayout, so code holding this class can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root is inflated without parent-derived layout params and
    // left detached, ready to be added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here whatever the caller asks: with true, LayoutInflater would
    // return parent, not the inflated root that bind must receive. parent is still passed so the
    // root's layout attributes are read against it.
    View root = inflater.inflate(R.layout.item_communicate_list, parent, false);
    // Attaching by hand keeps the root reference; when attachToParent is true, parent must not be
    // null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemCommunicateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and a null result breaks out of this labelled block, skipping
    // the return and landing on the throw below with id still naming the failed lookup. Order
    // matters for the report: if everything through ll_one_img resolves but ll_reply does not, the
    // message names ll_reply, and the IDs after it are never checked.
    missingId: {
      id = R.id.delete;
      // findViewById looks in rootView and its descendants; a match of the wrong class for the
      // declared type raises ClassCastException here instead of the missing-view message.
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.im_wen_zhen;
      ImageView imWenZhen = rootView.findViewById(id);
      if (imWenZhen == null) {
        break missingId;
      }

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

      id = R.id.iv_support;
      ImageView ivSupport = rootView.findViewById(id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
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

      id = R.id.ll_reply_count;
      LinearLayout llReplyCount = rootView.findViewById(id);
      if (llReplyCount == null) {
        break missingId;
      }

      id = R.id.ll_reply_view;
      LinearLayout llReplyView = rootView.findViewById(id);
      if (llReplyView == null) {
        break missingId;
      }

      id = R.id.ll_sc;
      LinearLayout llSc = rootView.findViewById(id);
      if (llSc == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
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

      id = R.id.reply_view;
      LinearLayout replyView = rootView.findViewById(id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nomore;
      TextView tvNomore = rootView.findViewById(id);
      if (tvNomore == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wen_zhen;
      TextView tvWenZhen = rootView.findViewById(id);
      if (tvWenZhen == null) {
        break missingId;
      }

      // Casts the given view to LinearLayout, so bind also needs a root of that class; a different
      // root fails here with ClassCastException after all twenty-eight lookups pass.
      return new ItemCommunicateListBinding((LinearLayout) rootView, delete, imWenZhen, ivHead,
          ivSc, ivSupport, llLocation, llOneImg, llReply, llReplyCount, llReplyView, llSc, llShare,
          llSupport, llThreeImg, llTwoImg, llTypeContent, llUser, replyView, rlUserInfo, tvLocation,
          tvNomore, tvReplyCount, tvReplyNum, tvSupport, tvTime, tvTitle, tvUsername, tvWenZhen);
    }
    // Only reached after a break; getResourceName maps the numeric id to its package:type/entry
    // name so the exception text identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

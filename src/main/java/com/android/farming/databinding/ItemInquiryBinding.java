/*
 * Holds direct references to the twenty-two child views of one inflated item_inquiry layout, plus
 * its CardView root, so callers can reach them without repeated lookups. Control enters through
 * either inflate overload, which inflates R.layout.item_inquiry and hands the root to bind, or
 * goes straight to bind when the caller already has the root view. bind resolves every child by id
 * in a fixed order and stops at the first one that is absent. Otherwise it passes all of them to
 * the private constructor. The fields are final and set once, and each points into the view tree
 * whose root getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemInquiryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed CardView because bind casts the
   * root to that type, so a layout whose top element is something else fails there with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is non-null once construction finishes, because bind rejects any lookup
   * that returns null before the constructor is reached.
   */
  @NonNull
  public final ImageView imWenZhen;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llOneImg;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llReplyContent;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llThreeImg;

  @NonNull
  public final LinearLayout llTwoImg;

  @NonNull
  public final LinearLayout llTypeContent;

  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final LinearLayout replyCountView;

  @NonNull
  public final LinearLayout replyView;

  /**
   * Declared as plain View, so any widget carrying this id satisfies the lookup in bind, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View replyViewLine;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWenZhen;

  @NonNull
  public final RelativeLayout viewUserinfo;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * the constructor only stores references and performs no lookups.
   */
  private ItemInquiryBinding(@NonNull CardView rootView, @NonNull ImageView imWenZhen,
      @NonNull ImageView ivHead, @NonNull LinearLayout llOneImg, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llReplyContent, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llThreeImg, @NonNull LinearLayout llTwoImg,
      @NonNull LinearLayout llTypeContent, @NonNull RelativeLayout llUser,
      @NonNull LinearLayout replyCountView, @NonNull LinearLayout replyView,
      @NonNull View replyViewLine, @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvLocation,
      @NonNull TextView tvReplyCount, @NonNull TextView tvReplyNum, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername, @NonNull TextView tvWenZhen,
      @NonNull RelativeLayout viewUserinfo) {
    this.rootView = rootView;
    this.imWenZhen = imWenZhen;
    this.ivHead = ivHead;
    this.llOneImg = llOneImg;
    this.llReply = llReply;
    this.llReplyContent = llReplyContent;
    this.llTag = llTag;
    this.llThreeImg = llThreeImg;
    this.llTwoImg = llTwoImg;
    this.llTypeContent = llTypeContent;
    this.llUser = llUser;
    this.replyCountView = replyCountView;
    this.replyView = replyView;
    this.replyViewLine = replyViewLine;
    this.rlUserInfo = rlUserInfo;
    this.tvLocation = tvLocation;
    this.tvReplyCount = tvReplyCount;
    this.tvReplyNum = tvReplyNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.tvWenZhen = tvWenZhen;
    this.viewUserinfo = viewUserinfo;
  }

  /**
   * Returns the exact view that was passed to bind, i.e. the outermost view a caller adds to a
   * list or container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params, and the view is left detached
   * for the caller to attach later.
   */
  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root gets layout params from parent
    // while attaching is done explicitly below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree whether or not it now sits
    // inside a parent.
    return bind(root);
  }

  @NonNull
  public static ItemInquiryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Labeled block used as a single failure exit: each failed lookup breaks out of it, skips the
    // constructor and falls through to the throw. The label does not clash with the String
    // variable of the same name below, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.im_wen_zhen;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the id. Assigning to a typed local casts the result, so a view with this id but an
      // incompatible type throws ClassCastException instead of being reported as missing.
      ImageView imWenZhen = rootView.findViewById(id);
      if (imWenZhen == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent only the earliest is
      // reported: with both iv_head and tv_title missing, the message names iv_head.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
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

      id = R.id.ll_reply_content;
      LinearLayout llReplyContent = rootView.findViewById(id);
      if (llReplyContent == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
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
      RelativeLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.reply_count_view;
      LinearLayout replyCountView = rootView.findViewById(id);
      if (replyCountView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      LinearLayout replyView = rootView.findViewById(id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.reply_view_line;
      View replyViewLine = rootView.findViewById(id);
      if (replyViewLine == null) {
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

      id = R.id.view_userinfo;
      RelativeLayout viewUserinfo = rootView.findViewById(id);
      if (viewUserinfo == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view. The root cast to CardView
      // happens here, after the child checks.
      return new ItemInquiryBinding((CardView) rootView, imWenZhen, ivHead, llOneImg, llReply,
          llReplyContent, llTag, llThreeImg, llTwoImg, llTypeContent, llUser, replyCountView,
          replyView, replyViewLine, rlUserInfo, tvLocation, tvReplyCount, tvReplyNum, tvTime,
          tvTitle, tvUsername, tvWenZhen, viewUserinfo);
    }
    // Turns the numeric id into its full resource name (package:type/entry form), so the message
    // identifies the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing instead of returning null, which keeps the @NonNull
    // contract of bind. A caller that may pass an incomplete layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

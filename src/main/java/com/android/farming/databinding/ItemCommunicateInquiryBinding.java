/*
 * Holds typed references to the views of the item_communicate_inquiry layout, one for each of
 * thirty-six IDs, so callers reach them as fields instead of repeating lookups. Both inflate
 * overloads end in bind, and a caller that already has the inflated view can call bind directly.
 * bind resolves each ID under the given root and passes the results to the private constructor, so
 * every public field is non-null once an instance exists. The fields are final and fixed at bind
 * time; a view later removed or replaced in the tree is still the one its field points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Instances come only from bind, because the constructor is private; the inflate methods create
 * the view first and then bind it.
 */
public final class ItemCommunicateInquiryBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot; bind stores the very view it was
   * given, cast to RelativeLayout, so it is the object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imWenZhen;

  /**
   * image1 to image4 are four distinct ImageView fields, each resolved from its own ID; no array
   * groups them, so code that handles them by index has to map each number to its field.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed TextView, not ImageView, matching what bind assigns from the iv_point lookup, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView ivPoint;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llLocation;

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
  public final LinearLayout llTypeContent;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout replyView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLocation;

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
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWenZhen;

  /**
   * viewImg1 to viewImg4 are four ConstraintLayouts resolved from view_img1 to view_img4; like
   * image1 to image4 they are separate fields rather than a collection.
   */
  @NonNull
  public final ConstraintLayout viewImg1;

  @NonNull
  public final ConstraintLayout viewImg2;

  @NonNull
  public final ConstraintLayout viewImg3;

  @NonNull
  public final ConstraintLayout viewImg4;

  /**
   * Only stores the arguments; it makes no lookups or checks, so the non-null promise of every
   * field rests on bind having tested each value before calling it.
   */
  private ItemCommunicateInquiryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imWenZhen, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView ivHead,
      @NonNull TextView ivPoint, @NonNull ImageView ivSc, @NonNull ImageView ivSupport,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llLocation, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llReplyCount, @NonNull LinearLayout llReplyView,
      @NonNull LinearLayout llSc, @NonNull LinearLayout llShare, @NonNull LinearLayout llSupport,
      @NonNull LinearLayout llTypeContent, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout replyView, @NonNull TextView tvCount,
      @NonNull TextView tvLocation, @NonNull TextView tvReplyCount, @NonNull TextView tvReplyNum,
      @NonNull TextView tvSupport, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvUsername, @NonNull TextView tvWenZhen,
      @NonNull ConstraintLayout viewImg1, @NonNull ConstraintLayout viewImg2,
      @NonNull ConstraintLayout viewImg3, @NonNull ConstraintLayout viewImg4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imWenZhen = imWenZhen;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.ivHead = ivHead;
    this.ivPoint = ivPoint;
    this.ivSc = ivSc;
    this.ivSupport = ivSupport;
    this.llImg = llImg;
    this.llLocation = llLocation;
    this.llReply = llReply;
    this.llReplyCount = llReplyCount;
    this.llReplyView = llReplyView;
    this.llSc = llSc;
    this.llShare = llShare;
    this.llSupport = llSupport;
    this.llTypeContent = llTypeContent;
    this.llUser = llUser;
    this.llVideo = llVideo;
    this.replyView = replyView;
    this.tvCount = tvCount;
    this.tvLocation = tvLocation;
    this.tvReplyCount = tvReplyCount;
    this.tvReplyNum = tvReplyNum;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUsername = tvUsername;
    this.tvWenZhen = tvWenZhen;
    this.viewImg1 = viewImg1;
    this.viewImg2 = viewImg2;
    this.viewImg3 = viewImg3;
    this.viewImg4 = viewImg4;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers holding this class get a
   * RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicateInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root receives no layout params from a parent
    // and is attached nowhere; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicateInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the inflated view, and bind needs the layout's own root. Passing parent still
    // lets the root's layout attributes become params suited to that parent.
    View root = inflater.inflate(R.layout.item_communicate_inquiry, parent, false);
    // Adding the view by hand gives the attached result without losing the root reference;
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicateInquiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this labelled block on a
    // null result, which skips the return and falls to the throw with id still naming the view not
    // found. Lookups run in written order, so only the first absent ID is reported: if card_view
    // is found but im_wen_zhen is not, the block stops there and the message names im_wen_zhen
    // even when later views are missing too.
    missingId: {
      id = R.id.card_view;
      // findViewById searches rootView and its descendants; the result is assigned to the declared
      // type, so a view with this ID of an incompatible class fails with ClassCastException rather
      // than the missing-view error below.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.im_wen_zhen;
      ImageView imWenZhen = rootView.findViewById(id);
      if (imWenZhen == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_point;
      TextView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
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

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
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

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.reply_view;
      LinearLayout replyView = rootView.findViewById(id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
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

      id = R.id.view_img1;
      ConstraintLayout viewImg1 = rootView.findViewById(id);
      if (viewImg1 == null) {
        break missingId;
      }

      id = R.id.view_img2;
      ConstraintLayout viewImg2 = rootView.findViewById(id);
      if (viewImg2 == null) {
        break missingId;
      }

      id = R.id.view_img3;
      ConstraintLayout viewImg3 = rootView.findViewById(id);
      if (viewImg3 == null) {
        break missingId;
      }

      id = R.id.view_img4;
      ConstraintLayout viewImg4 = rootView.findViewById(id);
      if (viewImg4 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root class
      // fails here with ClassCastException, after all thirty-six lookups have succeeded.
      return new ItemCommunicateInquiryBinding((RelativeLayout) rootView, cardView, imWenZhen,
          image1, image2, image3, image4, ivHead, ivPoint, ivSc, ivSupport, llImg, llLocation,
          llReply, llReplyCount, llReplyView, llSc, llShare, llSupport, llTypeContent, llUser,
          llVideo, replyView, tvCount, tvLocation, tvReplyCount, tvReplyNum, tvSupport, tvTime,
          tvTitle, tvTitle2, tvUsername, tvWenZhen, viewImg1, viewImg2, viewImg3, viewImg4);
    }
    // Reached only through a break, so id holds the ID that failed; getResourceName turns that
    // number into its full name of the form package:type/entry, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

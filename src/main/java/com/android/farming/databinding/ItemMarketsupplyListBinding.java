/*
 * Wraps the item_marketsupply_list layout, exposing its LinearLayout root and twenty-two required
 * child views as typed fields: four ImageViews, eight LinearLayouts and ten TextViews. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind searches every
 * child by id in one fixed order and builds the instance only when all twenty-two are found. If
 * any is absent, it throws naming the first absent id. All fields are final, so a binding never
 * points at a different tree after construction.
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

public final class ItemMarketsupplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final LinearLayout llOneImg;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llReply;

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
  public final TextView tvContent;

  @NonNull
  public final TextView tvNomore;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvProductTotalPrice;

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

  /**
   * The twenty-two parameters follow the same order as the fields and the argument list in bind.
   * Many share a type: eight LinearLayouts and ten TextViews. Swapping two of the same type, such
   * as tvTime and tvTitle, still compiles but silently wires each field to the other view.
   */
  private ItemMarketsupplyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSc, @NonNull ImageView ivSupport, @NonNull ImageView ivV,
      @NonNull LinearLayout llOneImg, @NonNull LinearLayout llPrice, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llSc, @NonNull LinearLayout llShare, @NonNull LinearLayout llSupport,
      @NonNull LinearLayout llThreeImg, @NonNull LinearLayout llTwoImg, @NonNull TextView tvContent,
      @NonNull TextView tvNomore, @NonNull TextView tvNum, @NonNull TextView tvNumTitle,
      @NonNull TextView tvProductTotalPrice, @NonNull TextView tvReplyNum,
      @NonNull TextView tvSupport, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSc = ivSc;
    this.ivSupport = ivSupport;
    this.ivV = ivV;
    this.llOneImg = llOneImg;
    this.llPrice = llPrice;
    this.llReply = llReply;
    this.llSc = llSc;
    this.llShare = llShare;
    this.llSupport = llSupport;
    this.llThreeImg = llThreeImg;
    this.llTwoImg = llTwoImg;
    this.tvContent = tvContent;
    this.tvNomore = tvNomore;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.tvReplyNum = tvReplyNum;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketsupplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketsupplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this item's root, with the parent only supplying
    // layout parameters.
    View root = inflater.inflate(R.layout.item_marketsupply_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketsupplyListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so id always names the view being looked for when
    // the block is left. Each call to bind repeats every search, up to twenty-two, against the
    // tree. If the first twenty-one are found and tv_username is not, all twenty-one searches
    // still ran before the exception names tv_username. findViewById's generic result is cast to
    // each local's type, so a child of the wrong class throws ClassCastException instead of
    // reaching its null check.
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

      id = R.id.iv_support;
      ImageView ivSupport = rootView.findViewById(id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_v;
      ImageView ivV = rootView.findViewById(id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.ll_one_img;
      LinearLayout llOneImg = rootView.findViewById(id);
      if (llOneImg == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nomore;
      TextView tvNomore = rootView.findViewById(id);
      if (tvNomore == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = rootView.findViewById(id);
      if (tvNumTitle == null) {
        break missingId;
      }

      // This id is spelled with mixed case, and the R.id field matches that exact spelling; the
      // layout's id must use the same spelling for the lookup to compile and succeed.
      id = R.id.tv_ProductTotalPrice;
      TextView tvProductTotalPrice = rootView.findViewById(id);
      if (tvProductTotalPrice == null) {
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

      // Reaching this line means all twenty-two locals are non-null. The root still must be a
      // LinearLayout or the cast throws ClassCastException. The argument order mirrors the
      // constructor exactly.
      return new ItemMarketsupplyListBinding((LinearLayout) rootView, ivHead, ivSc, ivSupport, ivV,
          llOneImg, llPrice, llReply, llSc, llShare, llSupport, llThreeImg, llTwoImg, tvContent,
          tvNomore, tvNum, tvNumTitle, tvProductTotalPrice, tvReplyNum, tvSupport, tvTime, tvTitle,
          tvUsername);
    }
    // id holds whichever lookup failed. getResourceName turns it into the resource's full name for
    // the message, so the error identifies the layout child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_reply_album_list layout, rooted at a LinearLayout, to eleven named child views.
 * Both inflate overloads end in bind, which walks the ids in a fixed order, stops at the first
 * absent one, and otherwise passes all eleven into the private constructor. Fields are final and
 * set once, so a binding stays tied to the view tree it was created from; a new tree needs a new
 * bind call.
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

public final class ItemReplyAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivZc;

  /**
   * Stored as a plain View, so whatever widget the layout uses under line_bottom is accepted
   * without a cast.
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
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvZc;

  /**
   * Parameter order must match the order in which bind passes its locals; several parameters share
   * a type, so swapping two LinearLayout or TextView arguments would compile yet bind the wrong
   * views.
   */
  private ItemReplyAlbumListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout info,
      @NonNull ImageView ivHead, @NonNull ImageView ivZc, @NonNull View lineBottom,
      @NonNull LinearLayout llF, @NonNull LinearLayout llReply, @NonNull LinearLayout llSupport,
      @NonNull TextView tvReply, @NonNull TextView tvTime, @NonNull TextView tvUsername,
      @NonNull TextView tvZc) {
    this.rootView = rootView;
    this.info = info;
    this.ivHead = ivHead;
    this.ivZc = ivZc;
    this.lineBottom = lineBottom;
    this.llF = llF;
    this.llReply = llReply;
    this.llSupport = llSupport;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.tvZc = tvZc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reply_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyAlbumListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both iv_zc and tv_time absent, the break happens at iv_zc and tv_time is never searched.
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
      // Unlike the other lookups, there is no cast here, so only a null result can end this step.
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

      // Casting rootView assumes bind receives the layout's root; a view of another type raises
      // ClassCastException, while a child LinearLayout lacking these ids reaches the throw below.
      return new ItemReplyAlbumListBinding((LinearLayout) rootView, info, ivHead, ivZc, lineBottom,
          llF, llReply, llSupport, tvReply, tvTime, tvUsername, tvZc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

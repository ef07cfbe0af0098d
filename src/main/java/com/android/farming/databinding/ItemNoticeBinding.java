/*
 * Binds the item_notice layout, whose CardView root is stored twice: as the private root behind
 * getRoot and as the public cardView field. The inflate overloads create the tree and defer to
 * bind. bind casts the root first, then looks up nine children in a fixed order and throws at the
 * first id it cannot find. tvUnRead and tvUnread are separate fields of different types, bound to
 * the ids tv_un_read and tv_unread.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMsgTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final CardView tvUnRead;

  @NonNull
  public final TextView tvUnread;

  private ItemNoticeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivMsgTop, @NonNull LinearLayout llContent, @NonNull LinearLayout llRead,
      @NonNull TextView tvName, @NonNull TextView tvRead, @NonNull TextView tvTime,
      @NonNull MyTextView tvTitle, @NonNull CardView tvUnRead, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMsgTop = ivMsgTop;
    this.llContent = llContent;
    this.llRead = llRead;
    this.tvName = tvName;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnRead = tvUnRead;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the card itself; passing parent only lets layout
    // params be generated for it.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // rather than a missing-id error.
    CardView cardView = (CardView) rootView;

    int id;
    // Leaving this block by break skips the return, and id then holds the last id checked, which
    // is the first one not found. For example, it holds tv_time if the five ids before it all
    // exist.
    missingId: {
      id = R.id.iv_msg_top;
      ImageView ivMsgTop = rootView.findViewById(id);
      if (ivMsgTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_read;
      LinearLayout llRead = rootView.findViewById(id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_read;
      CardView tvUnRead = rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemNoticeBinding((CardView) rootView, cardView, ivMsgTop, llContent, llRead,
          tvName, tvRead, tvTime, tvTitle, tvUnRead, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

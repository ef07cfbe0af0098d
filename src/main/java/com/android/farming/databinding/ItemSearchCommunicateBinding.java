/*
 * Wraps the item_search_communicate layout, a RelativeLayout root holding six required children.
 * Among them are a MyTextView title from the app's widget package and a ConstraintLayout image
 * container. inflate produces the tree and hands the root to bind, which resolves each child by id
 * in declaration order. bind then either constructs the binding or throws NullPointerException
 * naming the first unresolved id. Fields are final, so they always point at the views found when
 * the binding was made.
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
import com.android.farming.widget.MyTextView;

public final class ItemSearchCommunicateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTime;

  /**
   * A MyTextView rather than a TextView, so the view with id tv_title must be that class or the
   * typed lookup fails when its result is assigned.
   */
  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewImage;

  private ItemSearchCommunicateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llContent, @NonNull TextView tvReplyNum, @NonNull TextView tvTime,
      @NonNull MyTextView tvTitle, @NonNull ConstraintLayout viewImage) {
    this.rootView = rootView;
    this.image = image;
    this.llContent = llContent;
    this.tvReplyNum = tvReplyNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCommunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_communicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCommunicateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that comes back null breaks to the error path with id unchanged, so the
    // reported id is the first missing one in this order.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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
      // findViewById's result type is inferred from the variable, so a tv_title view of another
      // class raises ClassCastException here rather than the missing-id error.
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_image;
      ConstraintLayout viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; the six children are known to be non-null at this
      // point.
      return new ItemSearchCommunicateBinding((RelativeLayout) rootView, image, llContent,
          tvReplyNum, tvTime, tvTitle, viewImage);
    }
    // For example, if image, ll_content and tv_reply_num exist but tv_time does not, the message
    // names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

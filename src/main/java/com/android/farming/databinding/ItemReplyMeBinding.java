/*
 * Binds the item_reply_me layout's views to typed fields so callers can reach them without
 * repeated lookups. Callers get an instance from an inflate method, which inflates the layout and
 * passes its root to bind, or they call bind directly on a view already inflated from that layout.
 * bind looks up each required child by id in a fixed order. It either builds the binding from all
 * eleven children plus the LinearLayout root, or throws on the first child it cannot find. Every
 * field is final and set once in the private constructor, so a binding never changes after it is
 * built.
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

public final class ItemReplyMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comContent;

  @NonNull
  public final ImageView comHeadImg;

  @NonNull
  public final TextView comName;

  @NonNull
  public final RelativeLayout comView;

  @NonNull
  public final LinearLayout llCom;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final ImageView myHeadImg;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView myReply;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView tvReply;

  private ItemReplyMeBinding(@NonNull LinearLayout rootView, @NonNull TextView comContent,
      @NonNull ImageView comHeadImg, @NonNull TextView comName, @NonNull RelativeLayout comView,
      @NonNull LinearLayout llCom, @NonNull LinearLayout llView, @NonNull ImageView myHeadImg,
      @NonNull TextView myName, @NonNull TextView myReply, @NonNull TextView myTime,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.comContent = comContent;
    this.comHeadImg = comHeadImg;
    this.comName = comName;
    this.comView = comView;
    this.llCom = llCom;
    this.llView = llView;
    this.myHeadImg = myHeadImg;
    this.myName = myName;
    this.myReply = myReply;
    this.myTime = myTime;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets the root's layout params be
    // generated from that parent without adding it; the add happens below instead, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reply_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first child that
    // was not found.
    int id;
    missingId: {
      id = R.id.com_content;
      TextView comContent = rootView.findViewById(id);
      if (comContent == null) {
        break missingId;
      }

      id = R.id.com_head_img;
      ImageView comHeadImg = rootView.findViewById(id);
      if (comHeadImg == null) {
        break missingId;
      }

      id = R.id.com_name;
      TextView comName = rootView.findViewById(id);
      if (comName == null) {
        break missingId;
      }

      id = R.id.com_view;
      RelativeLayout comView = rootView.findViewById(id);
      if (comView == null) {
        break missingId;
      }

      id = R.id.ll_com;
      LinearLayout llCom = rootView.findViewById(id);
      if (llCom == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.my_head_img;
      ImageView myHeadImg = rootView.findViewById(id);
      if (myHeadImg == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = rootView.findViewById(id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_reply;
      TextView myReply = rootView.findViewById(id);
      if (myReply == null) {
        break missingId;
      }

      id = R.id.my_time;
      TextView myTime = rootView.findViewById(id);
      if (myTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemReplyMeBinding((LinearLayout) rootView, comContent, comHeadImg, comName,
          comView, llCom, llView, myHeadImg, myName, myReply, myTime, tvReply);
    }
    // If, say, com_content and com_head_img are found but com_name is not, id still equals
    // R.id.com_name here, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

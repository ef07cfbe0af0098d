/*
 * Maps the item_myreply_list layout onto twelve typed child views under a LinearLayout root.
 * Callers get a binding either by inflating the layout through one of the inflate overloads or by
 * passing an existing view to bind; both routes end in the same ordered lookup. bind stores each
 * id before searching for it, stops at the first absent view and throws a NullPointerException
 * naming that id, so a binding is built only when all twelve children exist. The fields are final
 * and public, so callers read them directly.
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

public final class ItemMyreplyListBinding implements ViewBinding {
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
  public final LinearLayout llDelete;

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

  /**
   * Private so that instances come only from bind, after every argument has been checked against
   * null.
   */
  private ItemMyreplyListBinding(@NonNull LinearLayout rootView, @NonNull TextView comContent,
      @NonNull ImageView comHeadImg, @NonNull TextView comName, @NonNull RelativeLayout comView,
      @NonNull LinearLayout llCom, @NonNull LinearLayout llDelete, @NonNull LinearLayout llView,
      @NonNull ImageView myHeadImg, @NonNull TextView myName, @NonNull TextView myReply,
      @NonNull TextView myTime, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.comContent = comContent;
    this.comHeadImg = comHeadImg;
    this.comName = comName;
    this.comView = comView;
    this.llCom = llCom;
    this.llDelete = llDelete;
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
  public static ItemMyreplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the view is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyreplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myreply_list, parent, false);
    // Inflation never attaches; the flag only decides whether addView runs, and addView needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyreplyListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both com_name and my_time absent, the message names com_name.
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

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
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

      // The cast runs after all twelve lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemMyreplyListBinding((LinearLayout) rootView, comContent, comHeadImg, comName,
          comView, llCom, llDelete, llView, myHeadImg, myName, myReply, myTime, tvReply);
    }
    // Reached only through a break, so id holds the last id tried, the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

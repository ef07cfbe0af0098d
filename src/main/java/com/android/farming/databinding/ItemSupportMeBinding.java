/*
 * Holds references to the eleven child views of the item_support_me layout plus its LinearLayout
 * root, resolved once so callers can fill the two sets of name, head image and text views
 * directly. Callers build an instance through inflate, which inflates and optionally attaches
 * before handing the root to bind, or through bind on an already inflated view. bind resolves
 * every child or throws, so each public field is non-null once an instance exists.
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

public final class ItemSupportMeBinding implements ViewBinding {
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

  private ItemSupportMeBinding(@NonNull LinearLayout rootView, @NonNull TextView comContent,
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
  public static ItemSupportMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent-derived layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attaching is done
    // separately below so the same bind path runs either way; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_support_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportMeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a break leaves the labeled block it still names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.com_content;
      TextView comContent = rootView.findViewById(id);
      if (comContent == null) {
        // Lookups stop at the first missing view: if com_name is absent, com_content and
        // com_head_img resolve, id is left at com_name, and the message below names that id.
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

      // The cast requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException here, after all children were found.
      return new ItemSupportMeBinding((LinearLayout) rootView, comContent, comHeadImg, comName,
          comView, llCom, llView, myHeadImg, myName, myReply, myTime, tvReply);
    }
    // Reached only through a break, and the resource name turns the numeric id into a readable
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

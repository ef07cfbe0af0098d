/*
 * Holds typed references to the item_fans_follow layout: one image, three MyTextView fields, one
 * plain TextView, two plain Views and a RelativeLayout, under a LinearLayout root. inflate creates
 * the tree unattached, adds it to the parent on request, and passes the root to bind. bind
 * resolves every child by ID in a fixed sequence and either returns the finished holder or throws
 * at the first missing ID. The holder never changes after construction.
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
import com.android.farming.widget.MyTextView;

public final class ItemFansFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View lineBotoom;

  /**
   * tv_area, tv_introduction and tv_name are assigned as MyTextView, while tv_follew is a plain
   * TextView; each element in the layout must match its field's type, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyTextView tvArea;

  @NonNull
  public final TextView tvFollew;

  @NonNull
  public final MyTextView tvIntroduction;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final View viewBotoom;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Three MyTextView and two View parameters sit side by side, so a swap at the call in bind would
   * compile unnoticed; keep this order matched with that call.
   */
  private ItemFansFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull View lineBotoom, @NonNull MyTextView tvArea, @NonNull TextView tvFollew,
      @NonNull MyTextView tvIntroduction, @NonNull MyTextView tvName, @NonNull View viewBotoom,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lineBotoom = lineBotoom;
    this.tvArea = tvArea;
    this.tvFollew = tvFollew;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.viewBotoom = viewBotoom;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_fans_follow, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step records its ID before looking it up, so a break reports that exact ID. If tv_area
    // is absent, line_botoom and iv_head have already passed and tv_area is named.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_botoom;
      View lineBotoom = rootView.findViewById(id);
      if (lineBotoom == null) {
        break missingId;
      }

      id = R.id.tv_area;
      MyTextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_follew;
      TextView tvFollew = rootView.findViewById(id);
      if (tvFollew == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      MyTextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_botoom;
      View viewBotoom = rootView.findViewById(id);
      if (viewBotoom == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only once all eight children have been
      // found.
      return new ItemFansFollowBinding((LinearLayout) rootView, ivHead, lineBotoom, tvArea, tvFollew,
          tvIntroduction, tvName, viewBotoom, viewContent);
    }
    // The missing ID is converted to its resource name for the message, and the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_expert layout: two images, three text views, two RelativeLayout
 * containers and one plain View, under a LinearLayout root. inflate builds the tree without
 * attaching, optionally adds it to the parent, and then hands the root to bind. bind checks each
 * ID in turn and throws at the first one that finds nothing. Otherwise it returns a holder whose
 * final fields keep pointing at the same views for as long as the holder lives.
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

public final class ItemExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollew;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as RelativeLayout, so the element with ID ll_follew must be a RelativeLayout or a
   * subclass; any other type throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout llFollew;

  @NonNull
  public final TextView tvFollew;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewBotoom;

  @NonNull
  public final RelativeLayout viewContent;

  private ItemExpertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFollew,
      @NonNull ImageView ivHead, @NonNull RelativeLayout llFollew, @NonNull TextView tvFollew,
      @NonNull TextView tvName, @NonNull TextView tvType, @NonNull View viewBotoom,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.ivFollew = ivFollew;
    this.ivHead = ivHead;
    this.llFollew = llFollew;
    this.tvFollew = tvFollew;
    this.tvName = tvName;
    this.tvType = tvType;
    this.viewBotoom = viewBotoom;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so that bind always gets the layout root; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_expert, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // On a break, id names the failed lookup; when iv_follew is absent, nothing after it is looked
    // up and iv_follew is reported.
    missingId: {
      id = R.id.iv_follew;
      ImageView ivFollew = rootView.findViewById(id);
      if (ivFollew == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_follew;
      RelativeLayout llFollew = rootView.findViewById(id);
      if (llFollew == null) {
        break missingId;
      }

      id = R.id.tv_follew;
      TextView tvFollew = rootView.findViewById(id);
      if (tvFollew == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_botoom;
      View viewBotoom = rootView.findViewById(id);
      if (viewBotoom == null) {
        break missingId;
      }

      id = R.id.view_content;
      // Same type constraint as ll_follew: view_content must resolve to a RelativeLayout.
      RelativeLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only after all eight children are found.
      return new ItemExpertBinding((LinearLayout) rootView, ivFollew, ivHead, llFollew, tvFollew,
          tvName, tvType, viewBotoom, viewContent);
    }
    // getResourceName turns the failing ID into a readable name. The thrown type is
    // NullPointerException, so callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_mian_menu: a LinearLayout root with a BadgeView, two ImageViews and two TextViews,
 * each required. bind looks them up as bage_view, image, iv_msg, iv_new, tv_name and stops at the
 * first one absent, reporting its resource name. The inflate overloads only create the tree and
 * optionally attach it, leaving every lookup to bind.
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
import com.android.farming.widget.BadgeView;

public final class ItemMianMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivMsg;

  /**
   * The view under iv_new must be a TextView; the generic result of findViewById is cast on
   * assignment, so another type throws ClassCastException.
   */
  @NonNull
  public final TextView ivNew;

  @NonNull
  public final TextView tvName;

  private ItemMianMenuBinding(@NonNull LinearLayout rootView, @NonNull BadgeView bageView,
      @NonNull ImageView image, @NonNull ImageView ivMsg, @NonNull TextView ivNew,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.image = image;
    this.ivMsg = ivMsg;
    this.ivNew = ivNew;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMianMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMianMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding to parent is done by hand so that bind always gets
    // the item root, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_mian_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMianMenuBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bage_view;
      BadgeView bageView = rootView.findViewById(R.id.bage_view);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(R.id.iv_msg);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_new;
      TextView ivNew = rootView.findViewById(R.id.iv_new);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMianMenuBinding((LinearLayout) rootView, bageView, image, ivMsg, ivNew,
          tvName);
    }
    // Example: when bage_view, image and iv_msg resolve but iv_new does not, id is R.id.iv_new and
    // tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

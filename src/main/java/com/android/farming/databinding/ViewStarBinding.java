/*
 * Binds the star layout whose root is a RelativeLayout, exposing its three images, two text views
 * and ConstraintLayout container as typed fields. Both inflate overloads end in bind, which finds
 * the six children by ID in declaration order. bind builds the holder once all six are present,
 * and getRoot hands back the outer RelativeLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewStarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. That method returns RelativeLayout rather than View,
   * so callers get the concrete root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ConstraintLayout viewHead;

  private ViewStarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHead, @NonNull ImageView ivTag, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull ConstraintLayout viewHead) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. addView
    // below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, with id still naming the lookup that
    // failed. If iv_head and view_head are both missing, iv_head is reported because it is checked
    // first.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_head;
      ConstraintLayout viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. A rootView that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ViewStarBinding((RelativeLayout) rootView, ivBg, ivHead, ivTag, tvName, tvNum,
          viewHead);
    }
    // Looks up the resource name for id so the thrown message identifies the missing view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

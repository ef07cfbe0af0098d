/*
 * Binds the view_linearlayout_botttom layout, a RelativeLayout root that contains a LinearLayout
 * content area. bind searches only for ll_content. llView is never looked up because it is the
 * root itself, so llView and getRoot return the same object.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewLinearlayoutBotttomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Always the same object as rootView; bind sets it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout llView;

  private ViewLinearlayoutBotttomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llView) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llView = llView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinearlayoutBotttomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinearlayoutBotttomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_linearlayout_botttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinearlayoutBotttomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.

    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No findViewById is needed because this view is the root. This cast, like the one on the
      // next line, throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llView = (RelativeLayout) rootView;

      return new ViewLinearlayoutBotttomBinding((RelativeLayout) rootView, llContent, llView);
    }
    // Reachable only when ll_content is missing, since that is the sole lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

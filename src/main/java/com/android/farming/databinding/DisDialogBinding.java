/*
 * Inflates or wraps the dis_dialog layout and returns typed references to a close ImageView, two
 * LinearLayouts, two TextViews, and the LinearLayout root. inflate calls bind, which resolves
 * iv_close, ll_content, ll_jianyi, tv_jianyi and tv_title_message in that order and throws with
 * the resource name of the first not found.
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

public final class DisDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same iv_close and ll_content IDs as DialogListBinding, but each binding searches only
   * inside the root it was given, so the two never share views.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llJianyi;

  @NonNull
  public final TextView tvJianyi;

  @NonNull
  public final TextView tvTitleMessage;

  /**
   * Private; every instance comes from bind after all five lookups return views.
   */
  private DisDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llJianyi,
      @NonNull TextView tvJianyi, @NonNull TextView tvTitleMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llJianyi = llJianyi;
    this.tvJianyi = tvJianyi;
    this.tvTitleMessage = tvTitleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dis_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup so a break reports the right ID, e.g. ll_jianyi if
    // that view is absent while iv_close and ll_content exist.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_jianyi;
      LinearLayout llJianyi = rootView.findViewById(id);
      if (llJianyi == null) {
        break missingId;
      }

      id = R.id.tv_jianyi;
      TextView tvJianyi = rootView.findViewById(id);
      if (tvJianyi == null) {
        break missingId;
      }

      id = R.id.tv_title_message;
      TextView tvTitleMessage = rootView.findViewById(id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      // Requires the dis_dialog root to be a LinearLayout.
      return new DisDialogBinding((LinearLayout) rootView, ivClose, llContent, llJianyi, tvJianyi,
          tvTitleMessage);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

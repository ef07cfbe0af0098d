/*
 * Binds the cebao dialog layout: a LinearLayout root with a close ImageView, an inner content
 * LinearLayout and one TextView. inflate builds the view tree and hands its root to bind. bind
 * resolves the three children by id and returns them in one holder, or throws an exception naming
 * the child that is absent. The holder keeps references only and does no work of its own after it
 * is built.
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

public final class ViewDialogCebaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvJianyi;

  /**
   * Private, so every instance comes from bind, which has already checked all three children.
   */
  private ViewDialogCebaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvJianyi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvJianyi = tvJianyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCebaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCebaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and adding to it
    // happens next, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_cebao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCebaoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookups run in the order iv_close, ll_content, tv_jianyi. For example, if only
    // ll_content is absent, id still holds R.id.ll_content when the block is left, and that name
    // ends up in the message.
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

      id = R.id.tv_jianyi;
      TextView tvJianyi = rootView.findViewById(id);
      if (tvJianyi == null) {
        break missingId;
      }

      return new ViewDialogCebaoBinding((LinearLayout) rootView, ivClose, llContent, tvJianyi);
    }
    // getResourceName expands the id into its full package:type/entry form, which is appended to
    // the fixed text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

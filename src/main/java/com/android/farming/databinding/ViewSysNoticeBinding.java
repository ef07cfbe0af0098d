/*
 * Binds the view_sys_notice layout, whose root is expected to be a RelativeLayout, to five typed
 * child references. Inflation and an externally inflated tree both reach bind, which looks up
 * btn_close, btn_positive, tv_message, tv_title and view_content in turn. It builds the binding
 * only when all five exist; otherwise it throws with the missing ID's name.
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

public final class ViewSysNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, not a Button, so the element with ID btn_close must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as a TextView, so the element with ID btn_positive may be a TextView or any subclass of
   * one.
   */
  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  private ViewSysNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPositive, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sys_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still on that view; for example, a missing tv_title
    // leaves id at R.id.tv_title and view_content unchecked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ViewSysNoticeBinding((RelativeLayout) rootView, btnClose, btnPositive, tvMessage,
          tvTitle, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

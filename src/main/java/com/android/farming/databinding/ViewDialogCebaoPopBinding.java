/*
 * Binds the cebao pop dialog layout. Its root is a RelativeLayout, and it holds a title
 * RelativeLayout with a TextView, a close ImageView, a ScrollView, a content RelativeLayout, a
 * text view and a button row with a positive TextView button. inflate creates the view tree and
 * then calls bind. bind looks up all eight children by id and builds the holder only when every
 * one is found, otherwise it throws with the name of the first absent one. The fields are final
 * references and carry no other state.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewDialogCebaoPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Private, so the only caller is bind, which passes only views it has already found.
   */
  private ViewDialogCebaoPopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPositive, @NonNull ImageView ivClose, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout llTitle, @NonNull ScrollView scrollView, @NonNull TextView text,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.llTitle = llTitle;
    this.scrollView = scrollView;
    this.text = text;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCebaoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCebaoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes the root's layout params. Adding
    // to the parent is done explicitly below and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_dialog_cebao_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCebaoPopBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The order is btn_positive, iv_close, ll_button, ll_title, scrollView, text, tv_title,
    // view_content. Because id is set before each search, a break reports the earliest missing
    // entry in that order, even if others are also missing.
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a differently typed root
      // throws ClassCastException instead of the NullPointerException below.
      return new ViewDialogCebaoPopBinding((RelativeLayout) rootView, btnPositive, ivClose, llButton,
          llTitle, scrollView, text, tvTitle, viewContent);
    }
    // Runs only after a break. It turns the stored id into its resource name so the message points
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

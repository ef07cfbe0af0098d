/*
 * Binds the second cebao pop dialog layout. Its root is a RelativeLayout, and it holds a title
 * TextView, a ConstraintLayout top bar, a close ImageView, a ScrollView with a content
 * LinearLayout, a text view, and a button row whose positive button is a TextView. inflate creates
 * the tree and passes its root to bind. bind checks all eight children by id before building the
 * holder, so a layout that lacks any of them fails at once rather than on first use. The holder
 * stores references only.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewDialogCebaoPop2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after all eight lookups have succeeded, so no field is
   * ever null.
   */
  private ViewDialogCebaoPop2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPositive, @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llContent,
      @NonNull ScrollView scrollView, @NonNull TextView text, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCebaoPop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCebaoPop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params without attaching it. Attaching happens
    // below, so a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.view_dialog_cebao_pop2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCebaoPop2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, in the order btn_positive, cl_top, iv_close,
    // ll_button, ll_content, scrollView, text, tv_title. A break therefore leaves id holding the
    // first missing child. For example, if both scrollView and tv_title are absent, only
    // scrollView is reported.
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      // Each local here has passed its null check. The root itself is cast without a check, so a
      // root other than a RelativeLayout throws ClassCastException.
      return new ViewDialogCebaoPop2Binding((RelativeLayout) rootView, btnPositive, clTop, ivClose,
          llButton, llContent, scrollView, text, tvTitle);
    }
    // Reached only by a break. The resource name of the stored id makes the failure message
    // identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

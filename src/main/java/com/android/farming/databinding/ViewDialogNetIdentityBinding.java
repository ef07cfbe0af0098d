/*
 * Binds the net identity dialog layout. Its root is a RelativeLayout, and it holds a title
 * TextView, a ConstraintLayout top bar, a close ImageView, a ScrollView with a content
 * LinearLayout, a text view and a button row with a positive TextView. Both inflate overloads end
 * in bind. bind fetches the eight children by id and either returns them in a single holder or
 * throws, naming the first one it could not find. After that, callers use the public fields
 * directly, with no further lookups.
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

public final class ViewDialogNetIdentityBinding implements ViewBinding {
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
   * Private and called only from bind after every lookup has succeeded, so all fields hold found
   * views.
   */
  private ViewDialogNetIdentityBinding(@NonNull RelativeLayout rootView,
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
  public static ViewDialogNetIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogNetIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done manually
    // next, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_dialog_net_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogNetIdentityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups go btn_positive, cl_top, iv_close, ll_button, ll_content, scrollView, text,
    // tv_title, and id is written before each one. For example, if cl_top is absent, the block is
    // left with id equal to R.id.cl_top and the later lookups never run.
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

      // The root is cast without a check. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewDialogNetIdentityBinding((RelativeLayout) rootView, btnPositive, clTop, ivClose,
          llButton, llContent, scrollView, text, tvTitle);
    }
    // Reached only through a break. The full resource name of the stored id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

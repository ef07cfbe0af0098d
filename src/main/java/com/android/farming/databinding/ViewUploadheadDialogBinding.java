/*
 * Wraps the view_uploadhead_dialog layout in a typed holder with a RelativeLayout root, two
 * LinearLayouts and three TextViews. One of the TextViews, btnPositive, is bound as a TextView
 * rather than a Button. The inflate overloads create the tree and hand it to bind. bind resolves
 * the five ids in order and throws a NullPointerException naming the first absent one.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewUploadheadDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewUploadheadDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPositive, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDialog,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.llBottom = llBottom;
    this.llDialog = llDialog;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadheadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload supplies a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadheadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added explicitly afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_uploadhead_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadheadDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving the block at the first null makes id point at that view, so only the earliest
    // missing id in this order is reported.
    missingId: {
      id = R.id.btn_positive;
      // Because the field is typed TextView, any TextView subclass with this id is accepted.
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted holders, this one requires the root to be a RelativeLayout,
      // or ClassCastException is thrown.
      return new ViewUploadheadDialogBinding((RelativeLayout) rootView, btnPositive, llBottom,
          llDialog, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

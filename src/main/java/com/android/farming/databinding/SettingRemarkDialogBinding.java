/*
 * Wraps the setting_remark_dialog layout, with a RelativeLayout root and five children found by
 * id: a send button, a text field, a close image, a bottom LinearLayout and a RecyclerView. A
 * sixth field, replyView, takes no lookup, because it is the root itself. Either inflate overload
 * funnels into bind, which either returns a fully populated binding or throws. No field is ever
 * null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class SettingRemarkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout replyView;

  private SettingRemarkDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etKey, @NonNull ImageView ivClose, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout replyView) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etKey = etKey;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRemarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent non-null and attach false, the inflater applies the parent's layout params
    // without adding the view; addView below does the adding only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_remark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRemarkDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If both et_key and recycler_view were
    // absent, only et_key would be named in the exception.
    missingId: {
      Button btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        id = R.id.btn_send;
        break missingId;
      }

      EditText etKey = rootView.findViewById(R.id.et_key);
      if (etKey == null) {
        id = R.id.et_key;
        break missingId;
      }

      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // replyView is the same object that getRoot returns, so changes made through either
      // reference affect one view.
      RelativeLayout replyView = (RelativeLayout) rootView;

      // Both the root cast and replyView rely on the layout's top element being a RelativeLayout;
      // any other type fails with a ClassCastException.
      return new SettingRemarkDialogBinding((RelativeLayout) rootView, btnSend, etKey, ivClose,
          llBottom, recyclerView, replyView);
    }
    // Turning the id into its resource name gives a readable message for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

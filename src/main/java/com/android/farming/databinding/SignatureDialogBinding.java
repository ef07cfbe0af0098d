/*
 * Exposes the views of the signature_dialog layout: a LinearLayout root, clear and save buttons, a
 * ConstraintLayout header, a SignatureView drawing area, and two TextViews. The inflate overloads
 * create the tree and hand it to bind, and bind resolves all six children before building the
 * instance. The result holds final, non-null references that callers use directly, for example to
 * wire the two buttons to the signature view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.signature.SignatureView;

public final class SignatureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final SignatureView signature;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private SignatureDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSave, @NonNull ConstraintLayout clTop, @NonNull SignatureView signature,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.clTop = clTop;
    this.signature = signature;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout params on the root; the view
    // joins the parent only through addView, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.signature_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureDialogBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order of the fields, and the first one that returns null ends the
    // search. With btn_save and tv_title both missing, only btn_save is reported.
    missingId: {
      Button btnClear = rootView.findViewById(R.id.btn_clear);
      if (btnClear == null) {
        id = R.id.btn_clear;
        break missingId;
      }

      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        id = R.id.btn_save;
        break missingId;
      }

      ConstraintLayout clTop = rootView.findViewById(R.id.cl_top);
      if (clTop == null) {
        id = R.id.cl_top;
        break missingId;
      }

      // findViewById is generic, so if the view with this id is not a SignatureView, the
      // assignment fails with a ClassCastException rather than taking the null branch.
      SignatureView signature = rootView.findViewById(R.id.signature);
      if (signature == null) {
        id = R.id.signature;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a LinearLayout.
      return new SignatureDialogBinding((LinearLayout) rootView, btnClear, btnSave, clTop,
          signature, tvName, tvTitle);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

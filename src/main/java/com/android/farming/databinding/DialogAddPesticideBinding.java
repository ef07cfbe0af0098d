/*
 * Inflates or wraps the dialog_add_pesticide layout, exposing two EditText fields, two Buttons, a
 * bottom LinearLayout and a TextView under a LinearLayout root. Both inflate overloads finish in
 * bind, which resolves six IDs one by one and throws a NullPointerException naming the first ID
 * that findViewById cannot find. Because fields are final and set only after all lookups pass, a
 * returned instance never carries a null view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Immutable holder: the view references cannot be swapped after bind, though the views themselves,
 * such as the text in etPname or etPno, stay editable.
 */
public final class DialogAddPesticideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText etPname;

  @NonNull
  public final EditText etPno;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView textview;

  private DialogAddPesticideBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull EditText etPname, @NonNull EditText etPno,
      @NonNull LinearLayout llBottom, @NonNull TextView textview) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etPname = etPname;
    this.etPno = etPno;
    this.llBottom = llBottom;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPesticideBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; its root layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPesticideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means inflate returns the
    // LinearLayout root that bind casts; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_add_pesticide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPesticideBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup exit with one break and share a single error path instead
    // of six throw statements.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.et_pname;
      EditText etPname = rootView.findViewById(id);
      if (etPname == null) {
        break missingId;
      }

      id = R.id.et_pno;
      EditText etPno = rootView.findViewById(id);
      if (etPno == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddPesticideBinding((LinearLayout) rootView, btnNegative, btnPositive,
          etPname, etPno, llBottom, textview);
    }
    // Converts the int ID back to its resource name, so the message points at the XML id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

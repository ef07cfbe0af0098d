/*
 * Binds the password-change layout activity_update_password to typed fields. inflate passes the
 * inflated root to bind, which looks up the update button, three EditTexts and the tv_find_pass
 * text view by id and hands them to the private constructor. They are kept as public final fields
 * beside a private root returned by getRoot, so a binding, once built, always points at the same
 * views.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etJpassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordSure;

  @NonNull
  public final TextView tvFindPass;

  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText etJpassword, @NonNull EditText etPassword, @NonNull EditText etPasswordSure,
      @NonNull TextView tvFindPass) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etJpassword = etJpassword;
    this.etPassword = etPassword;
    this.etPasswordSure = etPasswordSure;
    this.tvFindPass = tvFindPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btn_update;
      // findViewById infers the target type from the assignment. A view with this id that is not a
      // Button therefore throws a ClassCastException here rather than being reported as missing.
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_jpassword;
      EditText etJpassword = rootView.findViewById(id);
      if (etJpassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_sure;
      EditText etPasswordSure = rootView.findViewById(id);
      if (etPasswordSure == null) {
        break missingId;
      }

      id = R.id.tv_find_pass;
      TextView tvFindPass = rootView.findViewById(id);
      if (tvFindPass == null) {
        break missingId;
      }

      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnUpdate, etJpassword,
          etPassword, etPasswordSure, tvFindPass);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the child that is absent. Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

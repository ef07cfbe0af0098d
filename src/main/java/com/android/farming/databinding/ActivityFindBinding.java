/*
 * Binds the activity_find layout, made of four EditText inputs, a TextView, a Button and a
 * LinearLayout, under a LinearLayout root. inflate builds the tree, and bind finds the seven views
 * in declaration order. It throws with the resource name of the first id that is missing.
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

public final class ActivityFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not Button, despite its name; bind uses the same type, so the element
   * under btn_send_code must be a TextView or a subclass, and a Button also fits since Button
   * extends TextView.
   */
  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordSure;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Four EditText parameters sit side by side, so etCode, etNumber, etPassword and etPasswordSure
   * can be swapped at the call without a compile error; keep the order matched to bind.
   */
  private ActivityFindBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendCode,
      @NonNull Button btnUpdate, @NonNull EditText etCode, @NonNull EditText etNumber,
      @NonNull EditText etPassword, @NonNull EditText etPasswordSure,
      @NonNull LinearLayout llLeft) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnUpdate = btnUpdate;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.etPassword = etPassword;
    this.etPasswordSure = etPasswordSure;
    this.llLeft = llLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_send_code;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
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

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      return new ActivityFindBinding((LinearLayout) rootView, btnSendCode, btnUpdate, etCode,
          etNumber, etPassword, etPasswordSure, llLeft);
    }
    // id still holds the id of the failed lookup, because each block assigns id before calling
    // findViewById; for example, if et_password is absent, the message names et_password, not
    // ll_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

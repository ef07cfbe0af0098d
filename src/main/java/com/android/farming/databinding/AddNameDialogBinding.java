/*
 * Binds the add_name_dialog layout, which has a close button, a save button, a text input, a
 * content container and two text views. The inflate overloads create the views and bind resolves
 * them. A layout lacking any of the six ids makes binding throw instead of returning a partly
 * filled object.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class AddNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvTitle;

  private AddNameDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnSave, @NonNull EditText etInput, @NonNull LinearLayout llContent,
      @NonNull TextView tvTextTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etInput = etInput;
    this.llContent = llContent;
    this.tvTextTitle = tvTextTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container to derive layout params from and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both btn_close
      // and et_input absent, the exception names btn_close because the first break stops further
      // checks.
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = rootView.findViewById(id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same rootView is stored and later returned by getRoot typed as LinearLayout, so
      // callers can use it without another cast.
      return new AddNameDialogBinding((LinearLayout) rootView, btnClose, btnSave, etInput,
          llContent, tvTextTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a mismatch between layout and holder at bind time, so
    // callers need not null-check the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the input_reply_dialog layout to typed fields: a send button, reply and second EditText
 * fields, a bottom bar and the RelativeLayout root. The inflate overloads create the tree and then
 * call bind. bind looks up the four id-based children in sequence, takes replyView directly from
 * the root, and throws a NullPointerException naming the first id it cannot find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class InputReplyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds the root view itself, so it and getRoot refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout replyView;

  @NonNull
  public final EditText viewEt;

  private InputReplyDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etReply, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout replyView, @NonNull EditText viewEt) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etReply = etReply;
    this.llBottom = llBottom;
    this.replyView = replyView;
    this.viewEt = viewEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputReplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the optional attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.input_reply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputReplyDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If btn_send and et_reply were found but ll_bottom was missing, the break would fire with
      // id equal to R.id.ll_bottom, and neither replyView nor view_et would be touched.
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a RelativeLayout throws ClassCastException
      // before view_et is looked up.
      RelativeLayout replyView = (RelativeLayout) rootView;

      id = R.id.view_et;
      EditText viewEt = rootView.findViewById(id);
      if (viewEt == null) {
        break missingId;
      }

      // Every id-based lookup has passed its null check by this point, so the instance never holds
      // a null field.
      return new InputReplyDialogBinding((RelativeLayout) rootView, btnSend, etReply, llBottom,
          replyView, viewEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

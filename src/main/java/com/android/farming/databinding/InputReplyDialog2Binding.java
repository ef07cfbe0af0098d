/*
 * Binds the input_reply_dialog2 layout, which holds a send button, two EditText fields, a bottom
 * LinearLayout and a RelativeLayout root. bind resolves the button, the reply field, the bottom
 * bar and the second field by id in that order, and throws a NullPointerException naming the first
 * that is absent. replyView is not looked up, because it is the root itself, so getRoot and
 * replyView return the same object.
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

public final class InputReplyDialog2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout replyView;

  @NonNull
  public final EditText viewEt;

  private InputReplyDialog2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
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
  public static InputReplyDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputReplyDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is attached by addView only when
    // asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.input_reply_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputReplyDialog2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // There is no lookup or null check for this view, and id keeps R.id.ll_bottom until the next
      // assignment, so a missing view_et is still reported by its own id.
      RelativeLayout replyView = (RelativeLayout) rootView;

      id = R.id.view_et;
      EditText viewEt = rootView.findViewById(id);
      if (viewEt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast above for replyView would already have thrown
      // ClassCastException otherwise.
      return new InputReplyDialog2Binding((RelativeLayout) rootView, btnSend, etReply, llBottom,
          replyView, viewEt);
    }
    // Reached only after a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

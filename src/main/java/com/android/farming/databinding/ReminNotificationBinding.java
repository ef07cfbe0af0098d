/*
 * Wraps the remin_notification layout, which needs the same seven view IDs and view types as the
 * GPS reminder binding, in a holder of typed final fields. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind checks every required child before building the
 * instance, so callers can use all fields without null checks.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ReminNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, once every lookup has succeeded.
   */
  private ReminNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llContent, @NonNull LinearLayout llGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTop = clTop;
    this.llButton = llButton;
    this.llCancel = llCancel;
    this.llContent = llContent;
    this.llGo = llGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so XML layout attributes on the root element get no parent-derived
    // layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater build matching layout params while
    // still returning the new root; the explicit addView below then attaches it, and would fail if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.remin_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminNotificationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that, after a break, getResourceName can report which
    // view was missing; checks run in field order, so with btn_close and cl_top present but
    // ll_button absent the message names ll_button.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_go;
      LinearLayout llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReminNotificationBinding((LinearLayout) rootView, btnClose, clTop, llButton,
          llCancel, llContent, llGo, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_logout layout and returns typed references to a close ImageView,
 * two LinearLayouts named logoff and logout, a bottom LinearLayout, and title and message
 * TextViews. Each inflate overload routes through bind, which searches six IDs in a set order and
 * aborts on the first null. The root must be a LinearLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite the btn prefix, so any click listener is set on the image itself.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * logoff and logout are both LinearLayouts rather than buttons, looked up by separate IDs, so
   * each container can carry its own listener.
   */
  @NonNull
  public final LinearLayout logoff;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, after every lookup has returned a view.
   */
  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout logoff, @NonNull LinearLayout logout,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llBottom = llBottom;
    this.logoff = logoff;
    this.logout = logout;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the view is added only through addView
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The assignment to id before each lookup is what lets the error path report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.logoff;
      LinearLayout logoff = rootView.findViewById(id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views resolved.
      return new DialogLogoutBinding((LinearLayout) rootView, btnClose, llBottom, logoff, logout,
          tvMessage, tvTitle);
    }
    // Builds the error message from the resource name of the failed ID rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_sure_dialog layout: a LinearLayout root with a Button btn_sure, a LinearLayout
 * ll_bottom and a TextView tv_message. inflate creates the tree and hands it to bind, which finds
 * the three children in that order and throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewSureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvMessage;

  /**
   * Reached only through bind, once all three views are known to be non-null.
   */
  private ViewSureDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llBottom, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llBottom = llBottom;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflating detached; requesting attachment without a parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_sure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSureDialogBinding bind(@NonNull View rootView) {
    int id;
    // If ll_bottom were missing, btn_sure is found first, id then holds R.id.ll_bottom, and
    // tv_message is never searched.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else ClassCastException.
      return new ViewSureDialogBinding((LinearLayout) rootView, btnSure, llBottom, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

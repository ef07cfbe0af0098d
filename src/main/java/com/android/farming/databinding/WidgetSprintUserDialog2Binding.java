/*
 * Binds the widget_sprint_user_dialog2 layout, rooted at a RelativeLayout, to typed fields for its
 * divider, two LinearLayouts and four TextViews. The inflate overloads inflate the layout without
 * attaching it, add the root to the parent only when attachToParent is true, and then call bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws, naming
 * the first id it did not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class WidgetSprintUserDialog2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDialogNo;

  @NonNull
  public final TextView tvDialogOk;

  @NonNull
  public final TextView tvSprintContent;

  @NonNull
  public final TextView tvSprintTitle;

  private WidgetSprintUserDialog2Binding(@NonNull RelativeLayout rootView,
      @NonNull View lineCenter, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDialog,
      @NonNull TextView tvDialogNo, @NonNull TextView tvDialogOk,
      @NonNull TextView tvSprintContent, @NonNull TextView tvSprintTitle) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.llBottom = llBottom;
    this.llDialog = llDialog;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogOk = tvDialogOk;
    this.tvSprintContent = tvSprintContent;
    this.tvSprintTitle = tvSprintTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSprintUserDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSprintUserDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_sprint_user_dialog2, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSprintUserDialog2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, while id still holds
    // the id that failed. For example, if ll_dialog is absent, line_center and ll_bottom pass, and
    // id equals R.id.ll_dialog when the break runs.
    missingId: {
      id = R.id.line_center;
      View lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_no;
      TextView tvDialogNo = rootView.findViewById(id);
      if (tvDialogNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ok;
      TextView tvDialogOk = rootView.findViewById(id);
      if (tvDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_sprint_content;
      TextView tvSprintContent = rootView.findViewById(id);
      if (tvSprintContent == null) {
        break missingId;
      }

      id = R.id.tv_sprint_title;
      TextView tvSprintTitle = rootView.findViewById(id);
      if (tvSprintTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null, and the cast assumes the
      // root is a RelativeLayout.
      return new WidgetSprintUserDialog2Binding((RelativeLayout) rootView, lineCenter, llBottom,
          llDialog, tvDialogNo, tvDialogOk, tvSprintContent, tvSprintTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

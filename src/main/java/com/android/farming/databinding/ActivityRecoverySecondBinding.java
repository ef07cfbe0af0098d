/*
 * Maps the activity_recovery_second layout onto final, typed references: the root RelativeLayout,
 * a ScrollView, the calculate, cancel and submit buttons, a LinearLayout, the tvNyRole TextView, a
 * CardView and the included title section. The one-argument inflate delegates to the
 * three-argument one, which inflates and then calls bind. bind checks eight child ids in a fixed
 * order and builds the object through the private constructor only when all are present. Otherwise
 * it throws with the first missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityRecoverySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView ViewTab;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNyRole;

  @NonNull
  public final CardView viewContent;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityRecoverySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ViewTab, @NonNull Button btnCalculate, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout llContent, @NonNull TextView tvNyRole,
      @NonNull CardView viewContent, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.ViewTab = ViewTab;
    this.btnCalculate = btnCalculate;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.llContent = llContent;
    this.tvNyRole = tvNyRole;
    this.viewContent = viewContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree is built without parent-derived layout params and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the add below is explicit. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_recovery_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverySecondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the written order, so the report names the earliest gap. If btn_cancel and
    // tv_ny_role were both absent, the block breaks with id set to R.id.btn_cancel, and tv_ny_role
    // is never checked.
    missingId: {
      id = R.id.View_tab;
      ScrollView ViewTab = rootView.findViewById(id);
      if (ViewTab == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      // findViewById infers its return type from the variable. A view with this id that is not a
      // Button therefore throws ClassCastException here rather than reaching the missing-id
      // report.
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_ny_role;
      TextView tvNyRole = rootView.findViewById(id);
      if (tvNyRole == null) {
        break missingId;
      }

      id = R.id.view_content;
      CardView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested binding is built only after its container View is confirmed non-null. Any
      // failure inside PublicTitleBinding.bind comes from that class, not from this labeled block.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The root must be a RelativeLayout for this cast to succeed. The nine references are passed
      // in constructor order and stored unchanged in the final fields.
      return new ActivityRecoverySecondBinding((RelativeLayout) rootView, ViewTab, btnCalculate,
          btnCancel, btnSubmit, llContent, tvNyRole, viewContent, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

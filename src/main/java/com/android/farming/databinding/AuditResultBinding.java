/*
 * Inflates or wraps the audit_result layout and returns typed references to its button, status
 * image, info LinearLayout and three TextViews. Both inflate overloads end in bind, which looks up
 * each required child by ID and throws, naming the first one absent. The root itself serves as
 * both getRoot() and viewResult, so the layout's top-level element must be a RelativeLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Holds final references fixed at construction; instances come only from the static factories
 * because the constructor is private.
 */
public final class AuditResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyAgin;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvReson;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout viewResult;

  private AuditResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApplyAgin,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llInfo, @NonNull TextView tvReson,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull RelativeLayout viewResult) {
    this.rootView = rootView;
    this.btnApplyAgin = btnApplyAgin;
    this.ivStatus = ivStatus;
    this.llInfo = llInfo;
    this.tvReson = tvReson;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container resolves the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps bind's input as the inflated root; with
    // true, inflate would return the parent instead. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.audit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditResultBinding bind(@NonNull View rootView) {
    // id records the ID being tried, so after a break out of the labelled block the error message
    // names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_apply_agin;
      Button btnApplyAgin = rootView.findViewById(id);
      if (btnApplyAgin == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_reson;
      TextView tvReson = rootView.findViewById(id);
      if (tvReson == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // No lookup is needed because the root is the viewResult element; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewResult = (RelativeLayout) rootView;

      return new AuditResultBinding((RelativeLayout) rootView, btnApplyAgin, ivStatus, llInfo,
          tvReson, tvStatus, tvTime, viewResult);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references for the loading_dialog layout: the LinearLayout root, a ProgressBar
 * and a TextView. The inflate methods pass the inflated root to bind. bind checks the two child
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tipTextView;

  private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull ProgressBar progress, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.progress = progress;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No id is set for this step because the root needs no lookup, so a failed cast escapes as
      // ClassCastException instead of the missing-view message.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(R.id.tipTextView);
      if (tipTextView == null) {
        break missingId;
      }

      // dialogView and the root argument are the same view, so getRoot() and dialogView return one
      // object.
      return new LoadingDialogBinding((LinearLayout) rootView, dialogView, progress, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

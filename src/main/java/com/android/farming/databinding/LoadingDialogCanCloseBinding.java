/*
 * Binds the loading_dialog_can_close layout, which matches the plain loading dialog binding plus
 * one more child, llClose. bind takes the root as dialogView, then looks up ll_close, progress and
 * tipTextView in that order. It returns the binding if all three are present; otherwise it throws
 * a NullPointerException built from the first missing id's resource name.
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

public final class LoadingDialogCanCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout and stores it here as well as
   * in rootView.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tipTextView;

  private LoadingDialogCanCloseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull LinearLayout llClose, @NonNull ProgressBar progress,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.llClose = llClose;
    this.progress = progress;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogCanCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so bind receives the layout's own root;
   * attaching, when requested, is done with addView, which needs a non-null parent.
   */
  @NonNull
  public static LoadingDialogCanCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_can_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogCanCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out with id still set to that view's id; for example, a
    // missing tipTextView after ll_close and progress were found puts tipTextView's name in the
    // message.
    missingId: {
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(R.id.ll_close);
      if (llClose == null) {
        break missingId;
      }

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

      return new LoadingDialogCanCloseBinding((LinearLayout) rootView, dialogView, llClose,
          progress, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_integral_toast layout to two children, ll_view and tv_score. inflate builds the
 * tree and hands its root to bind, which finds both children by id and either returns the binding
 * or throws naming the missing one. getRoot returns the LinearLayout root, which is distinct from
 * the llView field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewIntegralToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ViewIntegralToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only affects layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_integral_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If ll_view is missing, the block exits with id equal to R.id.ll_view and tv_score is never
    // looked up; if only tv_score is missing, id holds R.id.tv_score.
    missingId: {
      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewIntegralToastBinding((LinearLayout) rootView, llView, tvScore);
    }
    // The id left from the failed lookup becomes its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

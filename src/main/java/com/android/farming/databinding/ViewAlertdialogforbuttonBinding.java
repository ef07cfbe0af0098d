/*
 * Wraps the view_alertdialogforbutton layout by inflating it or taking an existing root, then
 * resolves two Buttons, a LinearLayout and two TextViews under it by id. Callers go through an
 * inflate overload or bind. The private constructor runs only after every lookup has succeeded, so
 * each public field is non-null for the life of the instance.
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

public final class ViewAlertdialogforbuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleMassage;

  private ViewAlertdialogforbuttonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull LinearLayout llBottom,
      @NonNull TextView tvMessage, @NonNull TextView tvTitleMassage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llBottom = llBottom;
    this.tvMessage = tvMessage;
    this.tvTitleMassage = tvTitleMassage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes no parent and no attach flag, so no container is used to build
   * layout params for the root.
   */
  @NonNull
  public static ViewAlertdialogforbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertdialogforbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alertdialogforbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertdialogforbuttonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The checks follow field order, with tv_title_massage last. If both tv_message and
    // tv_title_massage are missing, only tv_message is named in the exception.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(R.id.btn_negative);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(R.id.btn_positive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_massage;
      TextView tvTitleMassage = rootView.findViewById(R.id.tv_title_massage);
      if (tvTitleMassage == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's root LinearLayout. Passing a view of
      // another type fails here with ClassCastException rather than with the missing-id message.
      return new ViewAlertdialogforbuttonBinding((LinearLayout) rootView, btnNegative, btnPositive,
          llBottom, tvMessage, tvTitleMassage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.confirm_inquiry, a LinearLayout root holding three CardViews and a
 * ConstraintLayout, into final fields. Callers use inflate or bind. inflate creates the tree and
 * delegates to bind, so both paths share the same missing-view check.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ConfirmInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btn1;

  @NonNull
  public final CardView btn2;

  @NonNull
  public final CardView btn3;

  @NonNull
  public final ConstraintLayout viewBg;

  private ConfirmInquiryBinding(@NonNull LinearLayout rootView, @NonNull CardView btn1,
      @NonNull CardView btn2, @NonNull CardView btn3, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the root joins it through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmInquiryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn1, btn2, btn3 and view_bg are checked in that order. If btn2 and view_bg are both
      // absent, the block is left at btn2 and the message names btn2's resource, while btn3 and
      // view_bg are never searched.
      id = R.id.btn1;
      CardView btn1 = (CardView) rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      CardView btn2 = (CardView) rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      CardView btn3 = (CardView) rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = (ConstraintLayout) rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ConfirmInquiryBinding((LinearLayout) rootView, btn1, btn2, btn3, viewBg);
    }
    // The message gives the full resource name of the first missing view; only a failed lookup
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

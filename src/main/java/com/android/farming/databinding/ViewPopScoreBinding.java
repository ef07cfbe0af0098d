/*
 * Gives typed access to a rating popup rooted in a LinearLayout, with a star RatingBar, a text
 * entry, a submit button and the two rows that hold them. bind checks five ids in order and throws
 * on the first absent one. The sixth field, viewPop, is the root itself and needs no lookup, so
 * viewPop and getRoot() return the same object.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewPopScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout viewPop;

  private ViewPopScoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull LinearLayout llContent, @NonNull LinearLayout llStar,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout viewPop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.llContent = llContent;
    this.llStar = llStar;
    this.ratingBar = ratingBar;
    this.viewPop = viewPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the popup unattached and without parent layout parameters; the caller
    // adds it to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = rootView.findViewById(id);
      if (llStar == null) {
        break missingId;
      }

      // This id uses camel case, unlike the other four, so R.id.ratingBar must match the layout's
      // id exactly as written.
      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // viewPop is taken from rootView by a cast rather than looked up, so no missing-id check
      // applies. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout viewPop = (LinearLayout) rootView;

      return new ViewPopScoreBinding((LinearLayout) rootView, btnSubmit, etContent, llContent,
          llStar, ratingBar, viewPop);
    }
    // This line is reached only via a break. For example, when ll_content is present but ll_star
    // is not, the message names ll_star and ratingBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

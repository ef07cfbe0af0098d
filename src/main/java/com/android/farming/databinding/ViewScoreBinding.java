/*
 * Binds view_score, a LinearLayout holding six TextViews, to a holder with one public field per
 * text view. inflate inflates the layout and passes the root to bind. bind finds each TextView by
 * id, in the order day, effective, hour, mileage, point, sample. It either builds the holder or
 * throws an exception naming the first id not found.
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

public final class ViewScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six TextView fields are final and are set once by the private constructor, which only bind
   * calls.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSample;

  private ViewScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvEffective, @NonNull TextView tvHour, @NonNull TextView tvMileage,
      @NonNull TextView tvPoint, @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvEffective = tvEffective;
    this.tvHour = tvHour;
    this.tvMileage = tvMileage;
    this.tvPoint = tvPoint;
    this.tvSample = tvSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is by id. A view of a different type under one of these ids fails with
    // ClassCastException at the assignment rather than raising the missing-view error.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      TextView tvEffective = rootView.findViewById(id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = rootView.findViewById(id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // tv_sample is checked last, so a layout missing both tv_day and tv_sample reports tv_day.
      id = R.id.tv_sample;
      TextView tvSample = rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      // The root cast requires the root of view_score to be a LinearLayout.
      return new ViewScoreBinding((LinearLayout) rootView, tvDay, tvEffective, tvHour, tvMileage,
          tvPoint, tvSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_cycle_score layout, rooted at a RelativeLayout, to an ImageView, a LinearLayout
 * and nine TextViews. Callers get an instance either from inflate, which creates the view tree and
 * passes it on, or straight from bind for a view built elsewhere. bind resolves all eleven
 * children in declaration order. It aborts with a NullPointerException naming the first absent id,
 * so the constructor only ever receives non-null views. getRoot returns the same view that was
 * passed to bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCycleScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLift;

  @NonNull
  public final LinearLayout llLift;

  @NonNull
  public final TextView tvCycleName;

  @NonNull
  public final TextView tvCycleScore;

  @NonNull
  public final TextView tvCycleTime;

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

  private ItemCycleScoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLift,
      @NonNull LinearLayout llLift, @NonNull TextView tvCycleName, @NonNull TextView tvCycleScore,
      @NonNull TextView tvCycleTime, @NonNull TextView tvDay, @NonNull TextView tvEffective,
      @NonNull TextView tvHour, @NonNull TextView tvMileage, @NonNull TextView tvPoint,
      @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.ivLift = ivLift;
    this.llLift = llLift;
    this.tvCycleName = tvCycleName;
    this.tvCycleScore = tvCycleScore;
    this.tvCycleTime = tvCycleTime;
    this.tvDay = tvDay;
    this.tvEffective = tvEffective;
    this.tvHour = tvHour;
    this.tvMileage = tvMileage;
    this.tvPoint = tvPoint;
    this.tvSample = tvSample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCycleScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCycleScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attach is false
    // so that inflate returns the root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_cycle_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCycleScoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup: break skips the return and
    // falls through to the throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_lift;
      ImageView ivLift = rootView.findViewById(id);
      if (ivLift == null) {
        break missingId;
      }

      id = R.id.ll_lift;
      LinearLayout llLift = rootView.findViewById(id);
      if (llLift == null) {
        break missingId;
      }

      id = R.id.tv_cycle_name;
      TextView tvCycleName = rootView.findViewById(id);
      if (tvCycleName == null) {
        break missingId;
      }

      id = R.id.tv_cycle_score;
      TextView tvCycleScore = rootView.findViewById(id);
      if (tvCycleScore == null) {
        break missingId;
      }

      id = R.id.tv_cycle_time;
      TextView tvCycleTime = rootView.findViewById(id);
      if (tvCycleTime == null) {
        break missingId;
      }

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

      // Last check. If only tv_sample is missing, the ten earlier lookups pass and the exception
      // names tv_sample.
      id = R.id.tv_sample;
      TextView tvSample = rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The RelativeLayout cast throws
      // ClassCastException if the root is another type.
      return new ItemCycleScoreBinding((RelativeLayout) rootView, ivLift, llLift, tvCycleName,
          tvCycleScore, tvCycleTime, tvDay, tvEffective, tvHour, tvMileage, tvPoint, tvSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

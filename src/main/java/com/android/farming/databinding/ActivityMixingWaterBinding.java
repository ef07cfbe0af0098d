/*
 * Maps the mixing water screen's layout to typed fields: four EditText inputs and six TextViews
 * under a RelativeLayout root. There is no included layout, so bind needs no nested binding. Each
 * inflate overload loads R.layout.activity_mixing_water and calls bind, which looks up the ten IDs
 * in order and builds the binding only when all are found. The first missing ID ends the lookups
 * and is reported through a NullPointerException carrying its resource name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityMixingWaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Gives direct access to an input widget; this class reads no values from any of the EditText
   * fields.
   */
  @NonNull
  public final EditText etBeiBottom;

  @NonNull
  public final EditText etBeiTop;

  @NonNull
  public final EditText etWaterBottom;

  @NonNull
  public final EditText etYaoTop;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvWaterTop1;

  @NonNull
  public final TextView tvWaterTop2;

  @NonNull
  public final TextView tvYaoBottom;

  /**
   * Private; bind calls it only after all ten lookups succeed. Arguments follow the field order,
   * so swapping two EditText or two TextView arguments would compile and silently misassign views.
   */
  private ActivityMixingWaterBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBeiBottom, @NonNull EditText etBeiTop, @NonNull EditText etWaterBottom,
      @NonNull EditText etYaoTop, @NonNull TextView tvCenter, @NonNull TextView tvUnit1,
      @NonNull TextView tvUnit2, @NonNull TextView tvWaterTop1, @NonNull TextView tvWaterTop2,
      @NonNull TextView tvYaoBottom) {
    this.rootView = rootView;
    this.etBeiBottom = etBeiBottom;
    this.etBeiTop = etBeiTop;
    this.etWaterBottom = etWaterBottom;
    this.etYaoTop = etYaoTop;
    this.tvCenter = tvCenter;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvWaterTop1 = tvWaterTop1;
    this.tvWaterTop2 = tvWaterTop2;
    this.tvYaoBottom = tvYaoBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMixingWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixingWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching lets the root take layout parameters from that
    // parent. The attach, if asked for, happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mixing_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMixingWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its ID in id first, so a break leaves the ID that failed; reaching the
    // code after this block means exactly one lookup returned null.
    missingId: {
      id = R.id.et_bei_bottom;
      EditText etBeiBottom = rootView.findViewById(id);
      if (etBeiBottom == null) {
        break missingId;
      }

      id = R.id.et_bei_top;
      EditText etBeiTop = rootView.findViewById(id);
      if (etBeiTop == null) {
        break missingId;
      }

      id = R.id.et_water_bottom;
      EditText etWaterBottom = rootView.findViewById(id);
      if (etWaterBottom == null) {
        break missingId;
      }

      id = R.id.et_yao_top;
      EditText etYaoTop = rootView.findViewById(id);
      if (etYaoTop == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_water_top1;
      TextView tvWaterTop1 = rootView.findViewById(id);
      if (tvWaterTop1 == null) {
        break missingId;
      }

      id = R.id.tv_water_top2;
      TextView tvWaterTop2 = rootView.findViewById(id);
      if (tvWaterTop2 == null) {
        break missingId;
      }

      id = R.id.tv_yao_bottom;
      TextView tvYaoBottom = rootView.findViewById(id);
      if (tvYaoBottom == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last; a root of another type throws ClassCastException
      // here.
      return new ActivityMixingWaterBinding((RelativeLayout) rootView, etBeiBottom, etBeiTop,
          etWaterBottom, etYaoTop, tvCenter, tvUnit1, tvUnit2, tvWaterTop1, tvWaterTop2,
          tvYaoBottom);
    }
    // Example: if et_bei_bottom and et_bei_top exist but et_water_bottom does not, id is
    // R.id.et_water_bottom and the message ends with a name of the form
    // package:id/et_water_bottom. getResourceName itself throws if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

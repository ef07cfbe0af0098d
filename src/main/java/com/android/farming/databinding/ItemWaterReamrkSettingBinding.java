/*
 * Binds the item_water_reamrk_setting layout: a LinearLayout root holding a name text, a state
 * text and a Switch. Inflation goes through the inflate overloads into bind. bind looks up
 * tv_name, tv_state and view_switch in that order and builds the binding only when all three are
 * found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemWaterReamrkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final Switch viewSwitch;

  private ItemWaterReamrkSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull Switch viewSwitch) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvState = tvState;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterReamrkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterReamrkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_water_reamrk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterReamrkSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id set to that child. For example, with tv_name and
    // tv_state present but view_switch absent, the message names view_switch.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_switch;
      Switch viewSwitch = rootView.findViewById(id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ItemWaterReamrkSettingBinding((LinearLayout) rootView, tvName, tvState,
          viewSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

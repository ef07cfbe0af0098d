/*
 * Binds the device pop layout, whose root is a LinearLayout holding three TextViews. Both inflate
 * overloads end in bind. bind looks up each child by id and returns one holder with all of them,
 * or throws an exception that names the first child it could not find. Callers then read the
 * public fields and getRoot without doing any more lookups.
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

public final class ViewDevicePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrapperDis;

  @NonNull
  public final TextView tvTrapperName;

  @NonNull
  public final TextView tvTrapperNum;

  /**
   * Private, so bind is the only way to get an instance, and it passes a view it has already
   * checked for every field.
   */
  private ViewDevicePopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTrapperDis,
      @NonNull TextView tvTrapperName, @NonNull TextView tvTrapperNum) {
    this.rootView = rootView;
    this.tvTrapperDis = tvTrapperDis;
    this.tvTrapperName = tvTrapperName;
    this.tvTrapperNum = tvTrapperNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDevicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDevicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_device_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDevicePopBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // holding the first missing view, in the order tv_trapper_dis, tv_trapper_name,
    // tv_trapper_num.
    missingId: {
      id = R.id.tv_trapper_dis;
      TextView tvTrapperDis = rootView.findViewById(id);
      if (tvTrapperDis == null) {
        break missingId;
      }

      id = R.id.tv_trapper_name;
      TextView tvTrapperName = rootView.findViewById(id);
      if (tvTrapperName == null) {
        break missingId;
      }

      id = R.id.tv_trapper_num;
      TextView tvTrapperNum = rootView.findViewById(id);
      if (tvTrapperNum == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ViewDevicePopBinding((LinearLayout) rootView, tvTrapperDis, tvTrapperName,
          tvTrapperNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

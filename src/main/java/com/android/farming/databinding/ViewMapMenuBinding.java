/*
 * Binds the view_map_menu layout: six LinearLayout entries found under a LinearLayout root and
 * exposed as final fields. Both inflate overloads end in bind. bind looks up the six in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing one. Fields are set once in the
 * private constructor and never change.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewMapMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each btn field is a LinearLayout, not a Button, so without a cast only LinearLayout and View
   * methods are available on it.
   */
  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final LinearLayout btnLayers;

  @NonNull
  public final LinearLayout btnMorbidity;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final LinearLayout btnTask;

  @NonNull
  public final LinearLayout btnTrack;

  private ViewMapMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnImport,
      @NonNull LinearLayout btnLayers, @NonNull LinearLayout btnMorbidity,
      @NonNull LinearLayout btnSelect, @NonNull LinearLayout btnTask,
      @NonNull LinearLayout btnTrack) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnLayers = btnLayers;
    this.btnMorbidity = btnMorbidity;
    this.btnSelect = btnSelect;
    this.btnTask = btnTask;
    this.btnTrack = btnTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately below, so the
    // returned root is the menu itself.
    View root = inflater.inflate(R.layout.view_map_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checks run from btn_import to btn_track. If btn_layers and btn_task are both missing, id is
    // R.id.btn_layers when the block breaks, so only that one is reported.
    missingId: {
      id = R.id.btn_import;
      LinearLayout btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_layers;
      LinearLayout btnLayers = rootView.findViewById(id);
      if (btnLayers == null) {
        break missingId;
      }

      id = R.id.btn_morbidity;
      LinearLayout btnMorbidity = rootView.findViewById(id);
      if (btnMorbidity == null) {
        break missingId;
      }

      id = R.id.btn_select;
      LinearLayout btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_task;
      LinearLayout btnTask = rootView.findViewById(id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.btn_track;
      LinearLayout btnTrack = rootView.findViewById(id);
      if (btnTrack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewMapMenuBinding((LinearLayout) rootView, btnImport, btnLayers, btnMorbidity,
          btnSelect, btnTask, btnTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

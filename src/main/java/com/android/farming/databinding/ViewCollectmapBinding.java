/*
 * Binds view_collectmap, a LinearLayout-rooted layout of action rows and labels, to nine typed
 * fields: seven LinearLayout containers and two TextViews. Callers either inflate the layout,
 * which passes the new tree to bind, or call bind on an existing tree. bind resolves every id once
 * before the private constructor runs. A returned instance therefore never holds a null view, and
 * a single missing id makes the whole bind throw.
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

public final class ViewCollectmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llAddMap;

  @NonNull
  public final LinearLayout llAddPoint;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShowGps;

  private ViewCollectmapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llAddMap, @NonNull LinearLayout llAddPoint,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llPrevious, @NonNull TextView tvSave,
      @NonNull TextView tvShowGps) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.llAddMap = llAddMap;
    this.llAddPoint = llAddPoint;
    this.llClear = llClear;
    this.llComplete = llComplete;
    this.llExit = llExit;
    this.llPrevious = llPrevious;
    this.tvSave = tvSave;
    this.tvShowGps = tvShowGps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectmapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag give a detached tree whose root has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree itself, so attaching happens only through addView below,
    // and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.view_collectmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectmapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked from ll_action through tv_show_gps, stopping at the first null. If
      // ll_clear and tv_save are both missing, the message reports ll_clear.
      id = R.id.ll_action;
      // Because findViewById is generic, a view with this id that is not a LinearLayout throws
      // ClassCastException here instead of being reported as missing.
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_add_map;
      LinearLayout llAddMap = rootView.findViewById(id);
      if (llAddMap == null) {
        break missingId;
      }

      id = R.id.ll_add_point;
      LinearLayout llAddPoint = rootView.findViewById(id);
      if (llAddPoint == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = rootView.findViewById(id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = rootView.findViewById(id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_show_gps;
      TextView tvShowGps = rootView.findViewById(id);
      if (tvShowGps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails here.
      return new ViewCollectmapBinding((LinearLayout) rootView, llAction, llAddMap, llAddPoint,
          llClear, llComplete, llExit, llPrevious, tvSave, tvShowGps);
    }
    // The id left in place by the break is looked up in the resources and given in
    // "package:id/name" form, so the failure names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

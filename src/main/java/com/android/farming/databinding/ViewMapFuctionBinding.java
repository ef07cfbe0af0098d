/*
 * Binds the view_map_fuction layout and exposes two RelativeLayout children of a LinearLayout root
 * as final fields. bind looks up rl_full_map, then rl_get_location, and builds the binding only
 * when both exist. Otherwise it throws a NullPointerException naming the first one that was
 * missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewMapFuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFullMap;

  @NonNull
  public final RelativeLayout rlGetLocation;

  private ViewMapFuctionBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFullMap,
      @NonNull RelativeLayout rlGetLocation) {
    this.rootView = rootView;
    this.rlFullMap = rlFullMap;
    this.rlGetLocation = rlGetLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapFuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are ignored and the result is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapFuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_fuction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapFuctionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out to the throw with id still set to the ID just tried. For example,
    // id is R.id.rl_get_location when only that view is absent.
    missingId: {
      id = R.id.rl_full_map;
      RelativeLayout rlFullMap = rootView.findViewById(id);
      if (rlFullMap == null) {
        break missingId;
      }

      id = R.id.rl_get_location;
      RelativeLayout rlGetLocation = rootView.findViewById(id);
      if (rlGetLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewMapFuctionBinding((LinearLayout) rootView, rlFullMap, rlGetLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

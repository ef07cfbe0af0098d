/*
 * Binds the city item layout to its two TextViews and its RelativeLayout root. inflate passes the
 * root to bind, which finds the two TextViews by id and reuses the root as rlItem. If either
 * TextView is missing, bind throws a NullPointerException naming that id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCityAlpha;

  @NonNull
  public final TextView itemCityName;

  /**
   * This is the same object as the root that getRoot returns, taken from the root rather than
   * looked up by id.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ItemCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCityAlpha,
      @NonNull TextView itemCityName, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.itemCityAlpha = itemCityAlpha;
    this.itemCityName = itemCityName;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. The attach step is done separately, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // item_city_alpha is checked first, so if both TextViews are missing, the error names
      // item_city_alpha.
      id = R.id.item_city_alpha;
      TextView itemCityAlpha = rootView.findViewById(id);
      if (itemCityAlpha == null) {
        break missingId;
      }

      id = R.id.item_city_name;
      TextView itemCityName = rootView.findViewById(id);
      if (itemCityName == null) {
        break missingId;
      }

      // The root is cast only after both TextViews are found, so a root of the wrong type surfaces
      // as ClassCastException rather than as a missing-view error.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemCityBinding((RelativeLayout) rootView, itemCityAlpha, itemCityName, rlItem);
    }
    // If item_city_name alone is missing, id still holds R.id.item_city_name from the second
    // assignment, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_fly_record layout, a RelativeLayout root with five TextViews for address, area,
 * pesticide, plant and time. The inflate overloads create the tree and give its root to bind. bind
 * finds each TextView by id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first view missing.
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

public final class ItemFlyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPesticide;

  @NonNull
  public final TextView tvPlant;

  @NonNull
  public final TextView tvTime;

  private ItemFlyRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvPesticide, @NonNull TextView tvPlant,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvPesticide = tvPesticide;
    this.tvPlant = tvPlant;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root; with true it would return parent and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_fly_record, parent, false);
    if (attachToParent) {
      // Added after inflation so the new root sits inside parent while the binding still holds the
      // root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out of this labelled block to the throw, with id naming the view not
    // found.
    missingId: {
      id = R.id.tv_address;
      // The result is cast to TextView on assignment, so a non-TextView with this id throws
      // ClassCastException instead of reaching the break.
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_pesticide;
      TextView tvPesticide = rootView.findViewById(id);
      if (tvPesticide == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups succeed.
      return new ItemFlyRecordBinding((RelativeLayout) rootView, tvAddress, tvArea, tvPesticide,
          tvPlant, tvTime);
    }
    // Example: if only tv_time is missing, the four earlier lookups pass, id ends as R.id.tv_time,
    // and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

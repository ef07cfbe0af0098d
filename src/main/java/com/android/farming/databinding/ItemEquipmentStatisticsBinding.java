/*
 * Holds typed references to the child views of the item_equipment_statistics layout, so callers
 * can skip repeated ID lookups. Either inflate overload inflates the layout and passes its root to
 * bind, and bind can also be called on a view already inflated from that layout. bind looks up
 * each child by ID in a fixed order and then either builds the immutable holder or throws at the
 * first absent ID. getRoot returns the same view that was handed to bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemEquipmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSwtich;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemEquipmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull View line, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llSwtich, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.line = line;
    this.llItem = llItem;
    this.llSwtich = llSwtich;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root element's layout_
    // attributes against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, so the parent only supplies layout parameters and the call
    // returns the layout's own root rather than the parent; bind depends on receiving that root.
    View root = inflater.inflate(R.layout.item_equipment_statistics, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // attaching needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentStatisticsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break skips the return and jumps to the throw below, with id still holding the ID that
    // failed; if only tv_num is absent, the five earlier lookups pass and the message names
    // tv_num.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_swtich;
      LinearLayout llSwtich = rootView.findViewById(id);
      if (llSwtich == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new ItemEquipmentStatisticsBinding((LinearLayout) rootView, ivSwitch, line, llItem,
          llSwtich, tvName, tvNum);
    }
    // getResourceName maps the numeric ID back to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_equipment_child layout, rooted at a LinearLayout, to two TextViews and a plain
 * View. inflate produces the view tree and passes it to bind. bind finds tv_name, tv_num and
 * view_line_child in that order and throws a NullPointerException naming the first absent id, so a
 * built binding has all three.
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

public final class ItemEquipmentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as View, so the lookup accepts any widget that carries the view_line_child id.
   */
  @NonNull
  public final View viewLineChild;

  private ItemEquipmentChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull View viewLineChild) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewLineChild = viewLineChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_equipment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.view_line_child;
      View viewLineChild = rootView.findViewById(id);
      if (viewLineChild == null) {
        break missingId;
      }

      return new ItemEquipmentChildBinding((LinearLayout) rootView, tvName, tvNum, viewLineChild);
    }
    // Runs only after a break, with id still holding the failed lookup, for example the
    // view_line_child id when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

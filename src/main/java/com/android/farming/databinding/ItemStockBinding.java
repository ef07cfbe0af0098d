/*
 * Binds the item_stock layout, a LinearLayout root with five text views and a view_line view.
 * inflate builds the tree, optionally attaches it, and passes it to bind. bind looks up the six
 * children in a fixed order and builds the binding only when every one is present, so no field of
 * a returned binding is null. A missing child causes a NullPointerException naming the first one
 * not found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemStockBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView name;

  public final TextView tvCount;

  public final TextView tvUnit;

  public final TextView tvWeight;

  public final TextView tvWeightUnit;

  public final View viewLine;

  private ItemStockBinding(LinearLayout rootView, TextView name, TextView tvCount, TextView tvUnit,
      TextView tvWeight, TextView tvWeightUnit, View viewLine) {
    this.rootView = rootView;
    this.name = name;
    this.tvCount = tvCount;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller adds getRoot() to a hierarchy.
   */
  public static ItemStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, as bind requires;
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStockBinding bind(View rootView) {
    // Lookups go name, tv_count, tv_unit, tv_weight, tv_weight_unit, view_line, and each first
    // stores its id in id; if tv_unit and view_line are both missing, the break happens at tv_unit
    // and only it is reported.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that happens
      // only after all six children were found.
      return new ItemStockBinding((LinearLayout) rootView, name, tvCount, tvUnit, tvWeight,
          tvWeightUnit, viewLine);
    }
    // getResourceName turns the id left by the break into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

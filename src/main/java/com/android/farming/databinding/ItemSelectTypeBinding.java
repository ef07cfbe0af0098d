/*
 * Binds the item_select_type layout, a LinearLayout root with a tv_name text view and a view_line
 * view. inflate builds the tree and passes it to bind. bind checks tv_name first and view_line
 * second, and only when both are found does it build the binding. getRoot returns the root view
 * that was bound.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  public final View viewLine;

  private ItemSelectTypeBinding(LinearLayout rootView, TextView tvName, View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of getRoot() to the caller.
   */
  public static ItemSelectTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent; addView then attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectTypeBinding bind(View rootView) {
    // Because id is set before each lookup, a missing view_line with tv_name present reports
    // view_line; if both are missing only tv_name is reported.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectTypeBinding((LinearLayout) rootView, tvName, viewLine);
    }
    // getResourceName gives the readable resource name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

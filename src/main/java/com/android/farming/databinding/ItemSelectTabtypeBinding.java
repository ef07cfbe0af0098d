/*
 * Binds the item_select_tabtype layout, which has a RelativeLayout root, a line view and two text
 * views. inflate creates the tree and passes it to bind, which looks up the three children and
 * builds the binding. itemView and rootView hold the same root object, so changes through either
 * field affect the same view. A child that cannot be found makes bind throw a NullPointerException
 * naming it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectTabtypeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout itemView;

  public final View line;

  public final TextView tvName;

  public final TextView tvName2;

  private ItemSelectTabtypeBinding(RelativeLayout rootView, RelativeLayout itemView, View line,
      TextView tvName, TextView tvName2) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.line = line;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree without a parent and without attaching, so placing getRoot() is left to the
   * caller.
   */
  public static ItemSelectTabtypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectTabtypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, not the parent, which is what bind
    // needs; addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_tabtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child is looked up, so a root that is not a RelativeLayout fails
   * with ClassCastException before the missing-view checks run.
   */
  public static ItemSelectTabtypeBinding bind(View rootView) {
    // The root layout itself is exposed as itemView.
    RelativeLayout itemView = (RelativeLayout) rootView;

    // Each lookup first records its id, so a break carries out the id of the first missing view;
    // if line is present but tv_name is not, tv_name is reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      return new ItemSelectTabtypeBinding((RelativeLayout) rootView, itemView, line, tvName,
          tvName2);
    }
    // The numeric id is turned into its resource name to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_tabtype2 layout to typed fields: the RelativeLayout root, a line view and
 * two text views. inflate builds the tree and hands it to bind, which checks the three children in
 * order. The root is stored twice, as rootView and as itemView, so both refer to the same object.
 * A missing child makes bind throw a NullPointerException that names it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectTabtype2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout itemView;

  public final View line;

  public final TextView tvName;

  public final TextView tvName2;

  private ItemSelectTabtype2Binding(RelativeLayout rootView, RelativeLayout itemView, View line,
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
   * Uses a null parent and no attach, so the caller adds the returned root to a hierarchy.
   */
  public static ItemSelectTabtype2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectTabtype2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // expects; addView then attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_select_tabtype2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout runs before any lookup, so a root of the wrong type throws
   * ClassCastException even if every child would have been found.
   */
  public static ItemSelectTabtype2Binding bind(View rootView) {
    // The root layout itself is exposed as itemView.
    RelativeLayout itemView = (RelativeLayout) rootView;

    // id is assigned before each lookup so that after a break it still names the view that came
    // back null, in the order line, tv_name, tv_name2.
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

      return new ItemSelectTabtype2Binding((RelativeLayout) rootView, itemView, line, tvName,
          tvName2);
    }
    // getResourceName maps the numeric id to its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_toprange layout, whose LinearLayout root contains one tv_type text view.
 * Both inflate overloads end in bind, which looks up tv_type and throws a NullPointerException
 * naming it when it is missing. getRoot returns the root view bind received.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectToprangeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvType;

  private ItemSelectToprangeBinding(LinearLayout rootView, TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the returned root stands alone until the caller adds it somewhere.
   */
  public static ItemSelectToprangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectToprangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_select_toprange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectToprangeBinding bind(View rootView) {
    // id holds R.id.tv_type when the break is taken, so the error names that view.
    int id;
    missingId: {
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemSelectToprangeBinding((LinearLayout) rootView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

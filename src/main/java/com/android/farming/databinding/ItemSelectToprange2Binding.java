/*
 * Binds the item_select_toprange2 layout, a LinearLayout root holding one tv_type text view.
 * inflate builds the tree and delegates to bind, and bind refuses to build a binding unless
 * tv_type is present. getRoot returns the LinearLayout that bind was given.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectToprange2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvType;

  private ItemSelectToprange2Binding(LinearLayout rootView, TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach; the caller must add getRoot() to a hierarchy.
   */
  public static ItemSelectToprange2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectToprange2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching through addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_toprange2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectToprange2Binding bind(View rootView) {
    // With a single required view, the break path is taken only when tv_type is absent, and id
    // then holds R.id.tv_type for the message.
    int id;
    missingId: {
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectToprange2Binding((LinearLayout) rootView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

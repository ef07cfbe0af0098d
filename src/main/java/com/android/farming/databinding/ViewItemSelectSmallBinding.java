/*
 * Binds the small variant of the select item, a LinearLayout root holding one text view. It
 * mirrors ViewItemSelectBinding except that it inflates view_item_select_small. Both resolve the
 * same R.id.tv_type, so a root from either layout passes the lookup. Callers should pick the
 * binding class that matches the layout they inflated.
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

public final class ViewItemSelectSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  private ViewItemSelectSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSelectSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSelectSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource name differs from the regular select binding. The false flag keeps the
    // item root as the view passed to bind.
    View root = inflater.inflate(R.layout.view_item_select_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSelectSmallBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // The lookup is scoped to rootView, so a tv_type elsewhere on screen is never picked up. If it
    // is missing under this root, the exception names tv_type.
    missingId: {
      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if this layout's root is not a LinearLayout.
      return new ViewItemSelectSmallBinding((LinearLayout) rootView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

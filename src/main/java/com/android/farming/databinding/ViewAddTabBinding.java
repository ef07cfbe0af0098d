/*
 * Binds the view_add_tab layout to its LinearLayout root and one LinearLayout child found by id.
 * inflate builds the tree, and bind checks for that child and either builds the binding or throws
 * a NullPointerException naming the missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewAddTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddTab;

  private ViewAddTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddTab) {
    this.rootView = rootView;
    this.llAddTab = llAddTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_add_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddTabBinding bind(@NonNull View rootView) {
    // id holds the id being looked up so the code after the labeled block can name it. With only
    // one lookup, the reported id is always ll_add_tab.
    int id;
    missingId: {
      id = R.id.ll_add_tab;
      LinearLayout llAddTab = rootView.findViewById(id);
      if (llAddTab == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout
      // throws ClassCastException only when ll_add_tab exists.
      return new ViewAddTabBinding((LinearLayout) rootView, llAddTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

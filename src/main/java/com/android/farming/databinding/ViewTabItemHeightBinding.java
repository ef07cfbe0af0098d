/*
 * Wraps R.layout.view_tab_item_height, which exposes no child views. The binding holds only its
 * RelativeLayout root, reached through getRoot.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewTabItemHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewTabItemHeightBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabItemHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. Attaching is done by addView, so a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_tab_item_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabItemHeightBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case rejected here. A root that is not
    // a RelativeLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTabItemHeightBinding((RelativeLayout) rootView);
  }
}

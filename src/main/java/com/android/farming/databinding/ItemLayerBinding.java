/*
 * Wraps the item_layer layout so callers reach its root and three child views through typed fields
 * instead of searching the tree each time. Both inflate overloads build the view tree and pass it
 * to bind, which finds every child by id and builds the instance. bind can also be called on a
 * view inflated elsewhere. All fields are final and set once in the private constructor, so a
 * binding always points at one fixed view tree.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.RatioRelativeLayout;

public final class ItemLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selectView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RatioRelativeLayout viewLegend;

  private ItemLayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout selectView,
      @NonNull TextView tvName, @NonNull RatioRelativeLayout viewLegend) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.tvName = tvName;
    this.viewLegend = viewLegend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout parameters from
    // the parent without adding the root. The inflater then returns the item root itself rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_layer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. If select_view is found but
    // tv_name is not, id still holds R.id.tv_name, view_legend is never searched, and the message
    // names tv_name.
    missingId: {
      id = R.id.select_view;
      RelativeLayout selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_legend;
      RatioRelativeLayout viewLegend = rootView.findViewById(id);
      if (viewLegend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all three children were found.
      return new ItemLayerBinding((RelativeLayout) rootView, selectView, tvName, viewLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

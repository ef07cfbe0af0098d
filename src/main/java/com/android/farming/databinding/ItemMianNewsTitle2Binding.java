/*
 * Binds item_mian_news_title2: a RelativeLayout root, two plain Views found by grid_view and line,
 * and a TextView found by text. The root is stored twice, as rootView and as llView, because bind
 * assigns the cast root to llView instead of looking it up. Lookups run grid_view, line, then
 * text. The first absent one ends bind with a NullPointerException naming it.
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

public final class ItemMianNewsTitle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as View, so a caller needs its own cast to use any widget-specific methods.
   */
  @NonNull
  public final View gridView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llView;

  @NonNull
  public final TextView text;

  private ItemMianNewsTitle2Binding(@NonNull RelativeLayout rootView, @NonNull View gridView,
      @NonNull View line, @NonNull RelativeLayout llView, @NonNull TextView text) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.line = line;
    this.llView = llView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMianNewsTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMianNewsTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_mian_news_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMianNewsTitle2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.grid_view;
      View gridView = rootView.findViewById(R.id.grid_view);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      // The root cast sits between the line and text lookups, so a non-RelativeLayout root throws
      // ClassCastException here before text is searched.
      RelativeLayout llView = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new ItemMianNewsTitle2Binding((RelativeLayout) rootView, gridView, line, llView, text);
    }
    // id holds whichever of grid_view, line or text was sought last, e.g. R.id.line when grid_view
    // was found but line was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

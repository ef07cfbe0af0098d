/*
 * Gives typed access to the item_tab_detail_right_two layout, a LinearLayout root with text_title
 * and text_value text views. Callers get an instance from inflate, which inflates the layout and
 * then delegates to bind, or from bind directly on a view inflated elsewhere; both children must
 * be present.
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

public final class ItemTabDetailRightTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  private ItemTabDetailRightTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDetailRightTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDetailRightTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_detail_right_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDetailRightTwoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it is the first id findViewById could not
    // resolve, which getResourceName turns into the exception message.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ItemTabDetailRightTwoBinding((LinearLayout) rootView, textTitle, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

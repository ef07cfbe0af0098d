/*
 * Provides typed access to the item_water_reamrk layout, a LinearLayout root with a title text and
 * a value text. Both inflate overloads end in bind, which resolves tv_mark_title and then
 * tv_mark_value. A binding is returned only when both exist, so callers never see a null field.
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

public final class ItemWaterReamrkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvMarkValue;

  private ItemWaterReamrkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarkTitle,
      @NonNull TextView tvMarkValue) {
    this.rootView = rootView;
    this.tvMarkTitle = tvMarkTitle;
    this.tvMarkValue = tvMarkValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterReamrkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterReamrkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root but does not receive it
    // here.
    View root = inflater.inflate(R.layout.item_water_reamrk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterReamrkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A break reports tv_mark_title if that is absent, and reports
    // tv_mark_value only when the title was found.
    missingId: {
      id = R.id.tv_mark_title;
      TextView tvMarkTitle = rootView.findViewById(id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_mark_value;
      TextView tvMarkValue = rootView.findViewById(id);
      if (tvMarkValue == null) {
        break missingId;
      }

      return new ItemWaterReamrkBinding((LinearLayout) rootView, tvMarkTitle, tvMarkValue);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

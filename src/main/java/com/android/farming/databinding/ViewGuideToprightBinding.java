/*
 * Binds the view_guide_topright layout, whose root is a LinearLayout, to the Button with ID btn
 * and the TextView with ID title. inflate creates the view tree and passes its root to bind, which
 * searches for btn and then title. If either is absent, bind throws for the first one missing; if
 * both are present, it returns a binding holding the root and both views.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewGuideToprightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the btn view inside this layout's own tree; other guide bindings that use the same
   * ID hold different views.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView title;

  private ViewGuideToprightBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideToprightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideToprightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout params while
    // keeping root as the inflated view; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_topright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideToprightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is btn and then title; the first null result skips the rest and leaves its
    // ID in id for the error message.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only runs when both lookups succeed; the root must be a LinearLayout or the cast throws.
      return new ViewGuideToprightBinding((LinearLayout) rootView, btn, title);
    }
    // Looks up the resource name for the missing ID so the message states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_guide_bottomright layout, whose root is a LinearLayout, to a Button with ID btn
 * and a TextView with ID title. Callers either inflate the layout, which hands the new root
 * straight to bind, or call bind on an existing tree. bind checks btn first and then title, and
 * throws a NullPointerException naming the first absent ID instead of returning a partial binding.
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

public final class ViewGuideBottomrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn and title are resolved only within this binding's root, so the same IDs in the other guide
   * layouts cannot be confused with these.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView title;

  private ViewGuideBottomrightBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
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
  public static ViewGuideBottomrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBottomrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and returns the inflated root itself;
    // adding to parent is done separately, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_bottomright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a missing view makes bind throw after the tree is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewGuideBottomrightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so when a lookup returns null and breaks out, id
    // identifies exactly that view for the message below.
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

      // Reached only when both views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ViewGuideBottomrightBinding((LinearLayout) rootView, btn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

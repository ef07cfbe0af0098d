/*
 * Binds the view_item_tab_explanation layout, a LinearLayout with a single message TextView.
 * inflate builds the tree and calls bind, which finds tv_message and creates the binding only when
 * it exists.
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

public final class ViewItemTabExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; reached only from bind after tv_message was found.
   */
  private ViewItemTabExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTabExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTabExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root; the optional add follows.
    View root = inflater.inflate(R.layout.view_item_tab_explanation, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTabExplanationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout or the cast throws.
      return new ViewItemTabExplanationBinding((LinearLayout) rootView, tvMessage);
    }
    // Names the missing id, here always tv_message, through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

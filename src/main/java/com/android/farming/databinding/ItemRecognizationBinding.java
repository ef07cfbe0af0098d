/*
 * Binds the root LinearLayout of R.layout.item_recognization to a plain View and two TextViews.
 * inflate creates the tree and passes it to bind. bind looks up the three ids in order and either
 * returns a binding with all fields non-null or throws on the first missing id.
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

public final class ItemRecognizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a plain View, so the view with id line_left can be any widget type without a
   * cast failure.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvType;

  private ItemRecognizationBinding(@NonNull LinearLayout rootView, @NonNull View lineLeft,
      @NonNull TextView tvDescription, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.tvDescription = tvDescription;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout params. The addView
    // below attaches it and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_recognization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecognizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // The order is line_left, tv_description, tv_type. If line_left and tv_type are both
      // missing, only line_left is named.
      id = R.id.line_left;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only once all three children are found.
      return new ItemRecognizationBinding((LinearLayout) rootView, lineLeft, tvDescription, tvType);
    }
    // The full resource name of the first missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

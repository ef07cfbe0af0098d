/*
 * Binds the view_farm_no_cure layout, a LinearLayout root holding one TextView, to a typed field.
 * inflate builds the tree and passes the root to bind, which throws a NullPointerException naming
 * tv_nocure if that TextView is absent.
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

public final class ViewFarmNoCureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNocure;

  private ViewFarmNoCureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNocure) {
    this.rootView = rootView;
    this.tvNocure = tvNocure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmNoCureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmNoCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the view when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_farm_no_cure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmNoCureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // There is only one lookup, so any failure here reports the id of tv_nocure.
    missingId: {
      id = R.id.tv_nocure;
      TextView tvNocure = rootView.findViewById(id);
      if (tvNocure == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout root is a LinearLayout.
      return new ViewFarmNoCureBinding((LinearLayout) rootView, tvNocure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

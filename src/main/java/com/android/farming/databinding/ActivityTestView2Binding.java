/*
 * Gives typed access to four children of a layout rooted in a LinearLayout: a ConstraintLayout, an
 * ImageView and two TextViews. inflate builds the layout and passes its root to bind. bind checks
 * the children in order and throws NullPointerException naming the first absent id, so a
 * constructed instance has no null fields.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityTestView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView tvPlant;

  private ActivityTestView2Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView image, @NonNull TextView result, @NonNull TextView tvPlant) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.image = image;
    this.result = result;
    this.tvPlant = tvPlant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching, when requested, goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestView2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup, so breaking out of this block leaves it pointing at the
    // missing view. For example, a layout lacking tv_plant passes the first three checks and
    // reports R.id.tv_plant.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root is another type, even
      // after every lookup succeeded.
      return new ActivityTestView2Binding((LinearLayout) rootView, clTop, image, result, tvPlant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

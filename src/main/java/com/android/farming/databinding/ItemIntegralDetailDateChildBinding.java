/*
 * Binds the item_integral_detail_date_child layout: a LinearLayout root holding an image, the
 * rl_integral container and two TextViews. Both inflate overloads inflate the layout, attach it
 * only on request, and pass the root to bind. bind looks up image1, rl_integral, tv_name1 and
 * tv_num1 in that order. It throws a NullPointerException naming the first missing id; otherwise
 * it constructs the binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemIntegralDetailDateChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields map to ids ending in 1 (image1, tv_name1, tv_num1), which are separate ids from
   * the image, tv_name and tv_num used by the other item layouts here.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout rlIntegral;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNum1;

  /**
   * Private; bind is the only caller, and it has already checked each argument for null.
   */
  private ItemIntegralDetailDateChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image1, @NonNull RelativeLayout rlIntegral, @NonNull TextView tvName1,
      @NonNull TextView tvNum1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.rlIntegral = rlIntegral;
    this.tvName1 = tvName1;
    this.tvNum1 = tvNum1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDetailDateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralDetailDateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached against parent, so the root gets its layout params; the explicit addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_integral_detail_date_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDetailDateChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break leaves the name of the missing view available
      // for the message.
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.rl_integral;
      RelativeLayout rlIntegral = rootView.findViewById(id);
      if (rlIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children were found; a root of another type
      // throws ClassCastException at this point.
      return new ItemIntegralDetailDateChildBinding((LinearLayout) rootView, image1, rlIntegral,
          tvName1, tvNum1);
    }
    // Builds the exception text from the resource name of the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

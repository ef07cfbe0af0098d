/*
 * Binds the root LinearLayout of R.layout.item_recog_zuo and two TextViews in it. inflate creates
 * the tree and calls bind. bind either returns a binding with both fields set or throws, naming
 * the first missing id.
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

public final class ItemRecogZuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDengjih;

  @NonNull
  public final TextView tvYaoming;

  private ItemRecogZuoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDengjih,
      @NonNull TextView tvYaoming) {
    this.rootView = rootView;
    this.tvDengjih = tvDengjih;
    this.tvYaoming = tvYaoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecogZuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecogZuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recog_zuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecogZuoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // tv_dengjih is checked before tv_yaoming, so when both are missing the message names
      // tv_dengjih.
      id = R.id.tv_dengjih;
      TextView tvDengjih = rootView.findViewById(id);
      if (tvDengjih == null) {
        break missingId;
      }

      id = R.id.tv_yaoming;
      TextView tvYaoming = rootView.findViewById(id);
      if (tvYaoming == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ItemRecogZuoBinding((LinearLayout) rootView, tvDengjih, tvYaoming);
    }
    // The exception message uses the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

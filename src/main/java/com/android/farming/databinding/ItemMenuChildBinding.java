/*
 * Inflates or wraps the item_menu_child layout and exposes its RelativeLayout root plus four child
 * views as final fields that are looked up once. Both inflate overloads funnel into bind, which
 * resolves each ID in a fixed order. bind either builds the binding through the private
 * constructor or throws on the first ID it cannot find, so a returned binding never holds a null
 * view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ItemMenuChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView bageView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final TextView tvName;

  private ItemMenuChildBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView bageView,
      @NonNull ImageView image, @NonNull RelativeLayout llImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bageView = bageView;
    this.image = image;
    this.llImage = llImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be built for
    // parent without adding it yet; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuChildBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bage_view;
      BadgeView bageView = rootView.findViewById(R.id.bage_view);
      if (bageView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_image;
      RelativeLayout llImage = rootView.findViewById(R.id.ll_image);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMenuChildBinding((RelativeLayout) rootView, bageView, image, llImage, tvName);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.image when bage_view was found but
    // image was not; getResourceName turns it into a qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

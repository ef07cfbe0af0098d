/*
 * Gives typed references to the image view, name text view and inner RelativeLayout of the
 * item_tool layout, whose root is also a RelativeLayout. Both inflate methods funnel into bind,
 * which looks the three children up in order. It returns a binding only when all exist, and
 * otherwise throws with the first missing id's name.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout viewBg;

  private ItemToolBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvName, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent
    // only shapes its layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // A view with this id that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemToolBinding((RelativeLayout) rootView, image, tvName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the item_version_content layout, a LinearLayout root with a point image and a
 * name text. Callers inflate through either overload or call bind on an existing view. bind
 * resolves iv_point and then tv_name, and either returns a full binding or throws.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemVersionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvName;

  private ItemVersionContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoint,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards gives the same tree as attaching during
    // inflation. The difference is that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_version_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException if bind is given a
      // view of another type, even when both ids are found.
      return new ItemVersionContentBinding((LinearLayout) rootView, ivPoint, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

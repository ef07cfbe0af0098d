/*
 * Wraps one inflated row layout whose root is a LinearLayout, keeping direct references to its
 * five child views so callers do not repeat lookups. Both inflate overloads lead to bind. bind
 * finds each child by id in a fixed order, then either builds the holder or throws an exception
 * naming the first id it did not find.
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

public final class ItemNognyaohuishouzhanxinxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dizhi;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvType;

  private ItemNognyaohuishouzhanxinxiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dizhi, @NonNull ImageView image, @NonNull View lineBottom,
      @NonNull TextView name, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dizhi = dizhi;
    this.image = image;
    this.lineBottom = lineBottom;
    this.name = name;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNognyaohuishouzhanxinxiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNognyaohuishouzhanxinxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_nognyaohuishouzhanxinxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNognyaohuishouzhanxinxiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dizhi;
      TextView dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, and only after all five lookups have succeeded.
      return new ItemNognyaohuishouzhanxinxiBinding((LinearLayout) rootView, dizhi, image,
          lineBottom, name, tvType);
    }
    // Reached only through a break, so id is the first lookup in order that returned null; for
    // example, a row lacking both image and name reports image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

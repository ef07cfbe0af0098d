/*
 * Wraps the item_cure_technology layout, a LinearLayout root with an ImageView, img_type, and two
 * text views, tv_info and tv_type. inflate builds the tree and passes it to bind. bind checks the
 * three children in that order and throws a NullPointerException carrying the resource name of the
 * first one absent.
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

public final class ItemCureTechnologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after all three children have been found.
   */
  private ItemCureTechnologyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView tvInfo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvInfo = tvInfo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCureTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters from a container are applied to the root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCureTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view; if attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cure_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCureTechnologyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img_type is present but tv_info is not, id equals R.id.tv_info when the break runs, and
    // tv_type is never searched.
    missingId: {
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCureTechnologyBinding((LinearLayout) rootView, imgType, tvInfo, tvType);
    }
    // getResourceName turns the failing numeric ID into a readable name, so the message identifies
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

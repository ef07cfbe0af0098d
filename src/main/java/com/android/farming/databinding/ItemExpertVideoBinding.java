/*
 * Binds the item_expert_video layout, rooted at a RelativeLayout, to three typed children: an
 * image, a LinearLayout and a MyTextView. inflate builds the tree, optionally adds it to the
 * parent, and calls bind. bind stops at the first ID with no matching view and throws, naming that
 * ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemExpertVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The view with ID tv_name must be a MyTextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyTextView tvName;

  private ItemExpertVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llContent, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_expert_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With only three lookups, a break reports whichever of image, ll_content or tv_name fails
    // first, in that order.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException even when
      // all three children exist.
      return new ItemExpertVideoBinding((RelativeLayout) rootView, image, llContent, tvName);
    }
    // The readable resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to six child views of the item_store layout, the same layout that
 * MaterialsAdapter and SocialOrgAdapter inflate, and to its RelativeLayout root. inflate inflates
 * the layout and passes it to bind, which finds each id in a fixed order and constructs the object
 * only when all are present. A missing id leads to a NullPointerException naming it, and a view of
 * the wrong type fails its cast, so the layout must keep these ids and types.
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
import com.android.farming.widget.MyTextView;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed only as View, so any kind of view with the id line_bottom passes the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContents;

  /**
   * Typed as MyTextView, so the layout's tv_storesname must be that class or a subclass.
   */
  @NonNull
  public final MyTextView tvStoresname;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull View lineBottom, @NonNull LinearLayout llContent, @NonNull TextView tvAddress,
      @NonNull TextView tvContents, @NonNull MyTextView tvStoresname) {
    this.rootView = rootView;
    this.image = image;
    this.lineBottom = lineBottom;
    this.llContent = llContent;
    this.tvAddress = tvAddress;
    this.tvContents = tvContents;
    this.tvStoresname = tvStoresname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the root is added by hand only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from image to tv_storesname, and the first missing id breaks straight out of the
    // block to the throw.
    missingId: {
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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView tvContents = rootView.findViewById(id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_storesname;
      // If the layout held a plain TextView here, the assignment would throw ClassCastException,
      // not the missing-view NullPointerException.
      MyTextView tvStoresname = rootView.findViewById(id);
      if (tvStoresname == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout, so another root type fails here.
      return new ItemStoreBinding((RelativeLayout) rootView, image, lineBottom, llContent,
          tvAddress, tvContents, tvStoresname);
    }
    // getResourceName gives the full resource name, for example one ending in id/tv_address, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

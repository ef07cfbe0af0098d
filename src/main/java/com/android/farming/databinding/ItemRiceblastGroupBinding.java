/*
 * Wraps a view inflated from item_riceblast_group, whose root is a RelativeLayout, and exposes six
 * of its children as final fields: two ImageViews, a CardView, two LinearLayouts and a TextView.
 * inflate builds the view hierarchy and delegates to bind, which finds each child by id and passes
 * them all to the private constructor. If any id is absent from the hierarchy, bind throws before
 * a binding exists, so partially filled instances cannot occur.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemRiceblastGroupBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind obtains it by casting the view it was given, not by an id
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bianji;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout llContentSuijinwen;

  @NonNull
  public final LinearLayout llContentYewen;

  @NonNull
  public final TextView tvAddress;

  private ItemRiceblastGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bianji,
      @NonNull CardView cardView, @NonNull ImageView delete,
      @NonNull LinearLayout llContentSuijinwen, @NonNull LinearLayout llContentYewen,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.bianji = bianji;
    this.cardView = cardView;
    this.delete = delete;
    this.llContentSuijinwen = llContentSuijinwen;
    this.llContentYewen = llContentYewen;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiceblastGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is not in any view group
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiceblastGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the root can be added explicitly
    // below and still be bound by bind.
    View root = inflater.inflate(R.layout.item_riceblast_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiceblastGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, bianji first and tv_address last, and the first one that returns
    // null decides which id the exception reports.
    missingId: {
      id = R.id.bianji;
      ImageView bianji = rootView.findViewById(id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_content_suijinwen;
      LinearLayout llContentSuijinwen = rootView.findViewById(id);
      if (llContentSuijinwen == null) {
        break missingId;
      }

      id = R.id.ll_content_yewen;
      LinearLayout llContentYewen = rootView.findViewById(id);
      if (llContentYewen == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // All six children were found; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new ItemRiceblastGroupBinding((RelativeLayout) rootView, bianji, cardView, delete,
          llContentSuijinwen, llContentYewen, tvAddress);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // identifies the missing view by its layout name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

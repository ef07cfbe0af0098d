/*
 * Binds the farming operation item layout, whose root is a RelativeLayout, to three ImageViews,
 * two LinearLayouts and four TextViews. Either inflate overload produces the tree and sends its
 * root to bind. bind resolves nine ids in order and builds the binding only when all of them are
 * found. After that, the fields give fixed, non-null access to the views for whoever fills in the
 * item.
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

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ItemFarmingOperationsBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts it from the given view only after all nine lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvWeather;

  /**
   * The constructor stores nine child references and the root. Only bind calls it, so callers
   * can't supply unchecked views.
   */
  private ItemFarmingOperationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llContent, @NonNull LinearLayout llLeft,
      @NonNull ImageView start, @NonNull TextView tvAction, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.image = image;
    this.ivDelete = ivDelete;
    this.llContent = llContent;
    this.llLeft = llLeft;
    this.start = start;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmingOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller gets an unattached root without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFarmingOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false during inflation, and addView below attaches the view instead. The
    // binding is built from the same root in both cases.
    View root = inflater.inflate(R.layout.item_farming_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmingOperationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these nine lookups decides which id is reported. The first absent view in
      // this sequence ends the block, and the remaining ids are never checked.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      // Like image and ivDelete, this field is an ImageView. A view with this id but a different
      // class would fail the implicit cast in the assignment rather than return null.
      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // tv_weather is checked last, so the binding is constructed right after this lookup
      // succeeds.
      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      return new ItemFarmingOperationsBinding((RelativeLayout) rootView, image, ivDelete,
          llContent, llLeft, start, tvAction, tvDate, tvDescription, tvWeather);
    }
    // For example, with image through tv_description present but tv_weather absent, the exception
    // names tv_weather's resource, because id was set to R.id.tv_weather just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_plant_programme layout: a RelativeLayout root with nine children, a CardView, an
 * ImageView, four LinearLayouts and three TextViews. Callers inflate through either inflate method
 * or bind an existing view; bind finds the nine children one by one in constructor order and
 * passes them to the private constructor, so every public field refers to a view of the same
 * hierarchy.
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

public final class ItemPlantProgrammeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine public fields are final and set once, so a holder always refers to the views of the
   * root it was bound to.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageZuo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvMoth;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvWidth;

  private ItemPlantProgrammeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageZuo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llLeft, @NonNull LinearLayout llNext,
      @NonNull TextView tvMoth, @NonNull TextView tvPeriod, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageZuo = imageZuo;
    this.llContent = llContent;
    this.llItem = llItem;
    this.llLeft = llLeft;
    this.llNext = llNext;
    this.tvMoth = tvMoth;
    this.tvPeriod = tvPeriod;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; attaching, if requested,
    // happens once through addView, which keeps the view from being added to the parent twice.
    View root = inflater.inflate(R.layout.item_plant_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantProgrammeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups share one id variable; whichever lookup returns null first leaves its ID there.
    // For example, if ll_next is missing, card_view through ll_left have been found, tv_moth,
    // tv_period and tv_width are never checked, and the message names ll_next.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_zuo;
      ImageView imageZuo = rootView.findViewById(id);
      if (imageZuo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_moth;
      TextView tvMoth = rootView.findViewById(id);
      if (tvMoth == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // Four LinearLayouts and three TextViews share types, so a swapped argument would still
      // compile; the order must follow the constructor's parameters exactly.
      return new ItemPlantProgrammeBinding((RelativeLayout) rootView, cardView, imageZuo,
          llContent, llItem, llLeft, llNext, tvMoth, tvPeriod, tvWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the anomaly device item layout, whose root is a CardView, to typed references to its
 * image, four LinearLayouts and four TextViews. An inflate overload builds the tree, and bind then
 * takes the root as the cardView field without a lookup. bind fetches the other ten views by id in
 * order and hands all of them to the private constructor. If any lookup fails, bind throws instead
 * of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ItemAnomalyDeviceBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object as cardView, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is set from the root itself rather than by id, so it cannot be missing. It is kept
   * separate from cardview, which is found by id.
   */
  @NonNull
  public final CardView cardView;

  /**
   * This is found with R.id.cardview. Because findViewById also matches the view it is called on,
   * it is the root itself if the root carries that id; otherwise it is a descendant.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final LinearLayout llTitle2;

  @NonNull
  public final LinearLayout llTitle3;

  @NonNull
  public final LinearLayout llTitle4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * The constructor takes the root twice, once as rootView and once as cardView. It only stores
   * values that bind has already verified.
   */
  private ItemAnomalyDeviceBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CardView cardview, @NonNull ImageView image, @NonNull LinearLayout llTitle1,
      @NonNull LinearLayout llTitle2, @NonNull LinearLayout llTitle3,
      @NonNull LinearLayout llTitle4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardview = cardview;
    this.image = image;
    this.llTitle1 = llTitle1;
    this.llTitle2 = llTitle2;
    this.llTitle3 = llTitle3;
    this.llTitle4 = llTitle4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnomalyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnomalyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation, but attaching is left
    // to the explicit addView below. This matters for list item views, which the list attaches
    // itself.
    View root = inflater.inflate(R.layout.item_anomaly_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnomalyDeviceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_title1;
      LinearLayout llTitle1 = rootView.findViewById(id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.ll_title2;
      LinearLayout llTitle2 = rootView.findViewById(id);
      if (llTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_title3;
      LinearLayout llTitle3 = rootView.findViewById(id);
      if (llTitle3 == null) {
        break missingId;
      }

      id = R.id.ll_title4;
      LinearLayout llTitle4 = rootView.findViewById(id);
      if (llTitle4 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // Ten lookups have passed at this point. The second cast repeats the one above and cannot
      // fail here.
      return new ItemAnomalyDeviceBinding((CardView) rootView, cardView, cardview, image, llTitle1,
          llTitle2, llTitle3, llTitle4, text1, text2, text3, text4);
    }
    // For example, with cardview and image present but ll_title1 absent, id is R.id.ll_title1 when
    // the block breaks, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

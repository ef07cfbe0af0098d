/*
 * Holds typed references to the views of the item_score_apply layout, whose root is a CardView: a
 * nested card, an image, a delete icon and five text views. inflate inflates the layout and calls
 * bind, which checks each child id in order and creates the object only if all are found. The root
 * is stored twice, as the private rootView and the public cardView, and never looked up by id. A
 * missing child causes a NullPointerException that names its resource.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemScoreApplyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root card itself, not a lookup by id, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final CardView cardView;

  /**
   * A separate view found by the id cardview, which is not the root field above.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  private ItemScoreApplyBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CardView cardview, @NonNull ImageView image, @NonNull ImageView ivDelete,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardview = cardview;
    this.image = image;
    this.ivDelete = ivDelete;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root by hand after inflating when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_score_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken straight from the root, so a root that is not a CardView throws ClassCastException
      // before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.cardview;
      // findViewById also matches the root itself, so if the root carries the id cardview,
      // cardview and cardView are the same view.
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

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

      // text1 to text5 are checked in number order, so the first missing one is the one reported.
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

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through cardView, as the public field.
      return new ItemScoreApplyBinding((CardView) rootView, cardView, cardview, image, ivDelete,
          text1, text2, text3, text4, text5);
    }
    // The message uses the full resource name of the first id that failed, such as the one ending
    // in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

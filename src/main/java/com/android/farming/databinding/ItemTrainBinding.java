/*
 * Binds the item_train layout, whose root is a CardView, to typed fields. The inflate overloads
 * build the tree and hand the root to bind. bind looks up seven descendants by ID, null-checks
 * each in order and builds one holder of final fields. The cardView field is the root itself
 * rather than a lookup, while cardview is a separate view found under R.id.cardview; the two names
 * differ only by letter case. A missing ID ends in a NullPointerException that names it.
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

public final class ItemTrainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSignCount;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all lookups succeed.
   */
  private ItemTrainBinding(@NonNull CardView rootView, @NonNull TextView btnSignCount,
      @NonNull CardView cardView, @NonNull CardView cardview, @NonNull ImageView image,
      @NonNull ImageView ivState, @NonNull TextView tvDetail, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSignCount = btnSignCount;
    this.cardView = cardView;
    this.cardview = cardview;
    this.image = image;
    this.ivState = ivState;
    this.tvDetail = tvDetail;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attachToParent is applied by
    // hand, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.item_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup so a break leaves it pointing at the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_sign_count;
      TextView btnSignCount = (TextView) rootView.findViewById(id);
      if (btnSignCount == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or null check, so it can never be the missing
      // view; the cast requires a CardView root.
      CardView cardView = (CardView) rootView;

      id = R.id.cardview;
      // findViewById also matches the view it is called on, so this field is the root if the root
      // carries this ID, and a descendant otherwise.
      CardView cardview = (CardView) rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; cardView already holds the same object.
      return new ItemTrainBinding((CardView) rootView, btnSignCount, cardView, cardview, image,
          ivState, tvDetail, tvState, tvTitle);
    }
    // Example: with no image view, id holds R.id.image and the message ends with package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

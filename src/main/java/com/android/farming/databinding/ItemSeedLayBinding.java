/*
 * Binds the item_seed_lay layout, whose root is a CardView, to typed fields: three TextView
 * titles, four MyTextView values and an ImageView. The root is also exposed as the public cardView
 * field. inflate builds the tree and passes its root to bind. bind takes the root as cardView,
 * then resolves the remaining eight children by id in order. It throws NullPointerException naming
 * the first id it cannot find, so any binding returned has all ten fields set.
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
import com.android.farming.widget.MyTextView;

public final class ItemSeedLayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, taken by cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * The four value fields are MyTextView rather than TextView, so the views with ids value1 to
   * value4 must be of that class for the typed lookups to succeed.
   */
  @NonNull
  public final MyTextView value1;

  @NonNull
  public final MyTextView value2;

  @NonNull
  public final MyTextView value3;

  @NonNull
  public final MyTextView value4;

  private ItemSeedLayBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivRight, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull MyTextView value1, @NonNull MyTextView value2,
      @NonNull MyTextView value3, @NonNull MyTextView value4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRight = ivRight;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeedLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeedLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_seed_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeedLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a non-CardView root fails with ClassCastException before any id
      // is checked.
      CardView cardView = (CardView) rootView;

      // Lookups start here; a null result breaks out with id holding the missing view's id.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      // Typed lookups: a value view of another class causes ClassCastException on assignment
      // rather than a null result.
      id = R.id.value1;
      MyTextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      MyTextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      MyTextView value3 = rootView.findViewById(id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      MyTextView value4 = rootView.findViewById(id);
      if (value4 == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as cardView, so both refer to the same
      // CardView.
      return new ItemSeedLayBinding((CardView) rootView, cardView, ivRight, title1, title2, title3,
          value1, value2, value3, value4);
    }
    // If iv_right and the three titles exist but value1 does not, id equals R.id.value1 and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_pesticide_recog layout, rooted in a CardView, to that card and ten children: an
 * ImageView, a LinearLayout, a RadioButton, three TextViews and four MyTextView instances. Both
 * inflate overloads route through bind. bind casts the root to get the card, then resolves the
 * children by ID in order. It returns a binding only when all ten children are present.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemPesticideRecogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind sets both from a single root view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTiaozhuan;

  /**
   * Typed as MyTextView, so the findViewById assignment casts to that class. A view of any other
   * class under this ID throws ClassCastException.
   */
  @NonNull
  public final MyTextView name;

  @NonNull
  public final MyTextView number;

  @NonNull
  public final RadioButton rbTrue;

  @NonNull
  public final MyTextView value1;

  /**
   * value2, value3 and value5 are plain TextViews, while value1 and value4 are MyTextView. The
   * layout must keep each ID on a view of its matching class.
   */
  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final MyTextView value4;

  @NonNull
  public final TextView value5;

  private ItemPesticideRecogBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivRight, @NonNull LinearLayout llTiaozhuan, @NonNull MyTextView name,
      @NonNull MyTextView number, @NonNull RadioButton rbTrue, @NonNull MyTextView value1,
      @NonNull TextView value2, @NonNull TextView value3, @NonNull MyTextView value4,
      @NonNull TextView value5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRight = ivRight;
    this.llTiaozhuan = llTiaozhuan;
    this.name = name;
    this.number = number;
    this.rbTrue = rbTrue;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPesticideRecogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's XML layout attributes stay unapplied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPesticideRecogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pesticide_recog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPesticideRecogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any child lookup
      // runs.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_tiaozhuan;
      LinearLayout llTiaozhuan = rootView.findViewById(id);
      if (llTiaozhuan == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      MyTextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rb_true;
      // Typed as RadioButton, so the view under rb_true must be a RadioButton or a subclass of it.
      RadioButton rbTrue = rootView.findViewById(id);
      if (rbTrue == null) {
        break missingId;
      }

      id = R.id.value1;
      MyTextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = rootView.findViewById(id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      MyTextView value4 = rootView.findViewById(id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value5;
      TextView value5 = rootView.findViewById(id);
      if (value5 == null) {
        break missingId;
      }

      return new ItemPesticideRecogBinding((CardView) rootView, cardView, ivRight, llTiaozhuan,
          name, number, rbTrue, value1, value2, value3, value4, value5);
    }
    // id names the first child that returned null. For example, a missing number after name was
    // found gives a message ending in id/number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a CardView, exposing an ImageView, a RelativeLayout and two
 * TextViews found by id. inflate builds the tree from R.layout.item_prize and hands it to bind.
 * bind returns a binding only when all four children exist, and otherwise throws naming the first
 * missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemPrizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  private ItemPrizeBinding(@NonNull CardView rootView, @NonNull ImageView head,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvName, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.head = head;
    this.llTitle = llTitle;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is typed as CardView, so callers can use card-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The addView below attaches the view, and
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // Lookups run head, ll_title, tv_name, tv_tel and stop at the first miss. A layout lacking
      // both ll_title and tv_tel reports only ll_title.
      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title must be a RelativeLayout or a subclass, or the implicit cast throws a
      // ClassCastException.
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed, so a root of another type
      // fails here with a ClassCastException.
      return new ItemPrizeBinding((CardView) rootView, head, llTitle, tvName, tvTel);
    }
    // id still holds the first missing resource id, whose full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

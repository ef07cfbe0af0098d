/*
 * Holds typed references into the item_com_tag layout: a card, an image view and a text view under
 * a RelativeLayout root. inflate creates the tree and delegates to bind. bind resolves each id
 * once, in the order card_view, iv_tag, tv_name, and returns a binding only if all three exist.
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

public final class ItemComTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvName;

  private ItemComTagBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivTag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false here; a later addView happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_com_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComTagBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception below can name the view that was absent.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemComTagBinding((RelativeLayout) rootView, cardView, ivTag, tvName);
    }
    // For example, with iv_tag absent, the thrown message names iv_tag's full resource name, and
    // tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

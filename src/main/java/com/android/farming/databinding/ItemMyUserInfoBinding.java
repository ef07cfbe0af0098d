/*
 * Binds the item_my_user_info layout, whose root is a CardView, and exposes that root twice:
 * privately as the root and publicly as cardView. inflate builds the tree and hands it to bind,
 * which casts the root first and then resolves five children by id. A missing child makes bind
 * throw a NullPointerException that names the first missing id.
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

public final class ItemMyUserInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root, since bind fills both from the one cast of rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvNetname;

  @NonNull
  public final TextView tvPointCount;

  private ItemMyUserInfoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivGo, @NonNull TextView tvName, @NonNull TextView tvNetid,
      @NonNull TextView tvNetname, @NonNull TextView tvPointCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivGo = ivGo;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvNetname = tvNetname;
    this.tvPointCount = tvPointCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_user_info, parent, false);
    // The parent supplies layout params during inflation only; attachment happens at addView,
    // which requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a CardView throws ClassCastException
      // even when every child is present.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_netname;
      TextView tvNetname = rootView.findViewById(id);
      if (tvNetname == null) {
        break missingId;
      }

      id = R.id.tv_pointCount;
      TextView tvPointCount = rootView.findViewById(id);
      if (tvPointCount == null) {
        break missingId;
      }

      return new ItemMyUserInfoBinding((CardView) rootView, cardView, ivGo, tvName, tvNetid,
          tvNetname, tvPointCount);
    }
    // The thrown message joins the fixed prefix with the resource name of the id held at the
    // break, for example the tv_netid entry when tv_name was found but tv_netid was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

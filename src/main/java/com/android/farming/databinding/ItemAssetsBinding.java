/*
 * Gives typed access to the views of the item_assets layout, whose root is a CardView. inflate
 * builds the tree and passes it to bind, which takes the root as cardView. bind then finds ten
 * children by id in a fixed order before calling the private constructor. Any missing child ends
 * bind with a NullPointerException naming its resource, so a returned binding has all eleven
 * public fields set, with cardView and rootView being one object.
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

public final class ItemAssetsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by an id lookup, so
   * it has no null check.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvManufactor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUser;

  private ItemAssetsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivGoto, @NonNull RelativeLayout rlPoint, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvManufactor, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvSize, @NonNull TextView tvTel,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivGoto = ivGoto;
    this.rlPoint = rlPoint;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvManufactor = tvManufactor;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSize = tvSize;
    this.tvTel = tvTel;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the CardView root, which bind casts; parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a layout whose root is not a CardView throws
      // ClassCastException at once and no child is searched.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_goto;
      ImageView ivGoto = rootView.findViewById(id);
      if (ivGoto == null) {
        break missingId;
      }

      // findViewById assigns through a generic cast, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of taking the missing-id path.
      id = R.id.rl_point;
      RelativeLayout rlPoint = rootView.findViewById(id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_manufactor;
      TextView tvManufactor = rootView.findViewById(id);
      if (tvManufactor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemAssetsBinding((CardView) rootView, cardView, ivGoto, rlPoint, tvAddress, tvDate,
          tvManufactor, tvName, tvNum, tvSize, tvTel, tvUser);
    }
    // For example, if iv_goto through tv_size are found but tv_tel is not, id is R.id.tv_tel.
    // tv_user is never searched, and the message names tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

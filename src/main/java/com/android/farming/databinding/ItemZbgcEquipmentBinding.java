/*
 * Binds the item_zbgc_equipment layout, whose root is a CardView holding a goto image and seven
 * text views. The cardView field is not looked up: bind casts the root itself, so cardView and
 * getRoot() return the same object. inflate builds the tree and passes it to bind. bind checks the
 * image and the seven text views in a fixed order and throws naming the first one that is absent.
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

public final class ItemZbgcEquipmentBinding implements ViewBinding {
  /**
   * Same object as cardView, since both come from the one cast of the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvManufactor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvYear;

  private ItemZbgcEquipmentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivGoto, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvManufactor, @NonNull TextView tvName, @NonNull TextView tvTel,
      @NonNull TextView tvUser, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivGoto = ivGoto;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvManufactor = tvManufactor;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvUser = tvUser;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZbgcEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbgcEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_zbgc_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbgcEquipmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a CardView throws ClassCastException
      // here, before any missing-child check can run, and this step never breaks out of the block.
      CardView cardView = (CardView) rootView;

      // From here on, id tracks each lookup. If tv_tel were the only absent view, iv_goto through
      // tv_name would pass and the message would name tv_tel.
      id = R.id.iv_goto;
      ImageView ivGoto = rootView.findViewById(id);
      if (ivGoto == null) {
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

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView.
      return new ItemZbgcEquipmentBinding((CardView) rootView, cardView, ivGoto, tvAddress, tvDate,
          tvManufactor, tvName, tvTel, tvUser, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

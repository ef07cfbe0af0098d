/*
 * Gives typed access to the views of the item_admin_nozz layout, whose root is a CardView. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each required child by
 * id and feeds them all to the private constructor, so a constructed instance holds a reference in
 * every field. A missing child stops binding with a NullPointerException naming its resource, and
 * a root of another type fails at the CardView cast. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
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

public final class ItemAdminNozzBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than as
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applyState;

  @NonNull
  public final TextView applyStateOne;

  @NonNull
  public final TextView applyUserName;

  @NonNull
  public final TextView applyUserPhone;

  @NonNull
  public final TextView applyUserRegion;

  /**
   * Holds the same object as rootView, since bind takes it from the root by a cast instead of by
   * an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fangjia;

  @NonNull
  public final ImageView isReade;

  @NonNull
  public final LinearLayout llTiaozhuan;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView neizoushui;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView yuanjia;

  @NonNull
  public final TextView yuanjiaOne;

  /**
   * Private so that instances come only from bind, which checks every view argument before calling
   * it.
   */
  private ItemAdminNozzBinding(@NonNull CardView rootView, @NonNull TextView applyState,
      @NonNull TextView applyStateOne, @NonNull TextView applyUserName,
      @NonNull TextView applyUserPhone, @NonNull TextView applyUserRegion,
      @NonNull CardView cardView, @NonNull TextView fangjia, @NonNull ImageView isReade,
      @NonNull LinearLayout llTiaozhuan, @NonNull TextView name, @NonNull TextView neizoushui,
      @NonNull TextView tvNum, @NonNull TextView yuanjia, @NonNull TextView yuanjiaOne) {
    this.rootView = rootView;
    this.applyState = applyState;
    this.applyStateOne = applyStateOne;
    this.applyUserName = applyUserName;
    this.applyUserPhone = applyUserPhone;
    this.applyUserRegion = applyUserRegion;
    this.cardView = cardView;
    this.fangjia = fangjia;
    this.isReade = isReade;
    this.llTiaozhuan = llTiaozhuan;
    this.name = name;
    this.neizoushui = neizoushui;
    this.tvNum = tvNum;
    this.yuanjia = yuanjia;
    this.yuanjiaOne = yuanjiaOne;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not turned into layout params; use the
   * three-argument form when the row will sit in a ViewGroup.
   */
  @NonNull
  public static ItemAdminNozzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminNozzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, while
    // attachToRoot false stops it from adding the view. Adding is done below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_admin_nozz, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminNozzBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; the return
    // inside the block is the only way out without an exception.
    missingId: {
      id = R.id.apply_state;
      TextView applyState = rootView.findViewById(id);
      if (applyState == null) {
        break missingId;
      }

      id = R.id.apply_state_one;
      TextView applyStateOne = rootView.findViewById(id);
      if (applyStateOne == null) {
        break missingId;
      }

      id = R.id.apply_user_name;
      TextView applyUserName = rootView.findViewById(id);
      if (applyUserName == null) {
        break missingId;
      }

      id = R.id.apply_user_phone;
      TextView applyUserPhone = rootView.findViewById(id);
      if (applyUserPhone == null) {
        break missingId;
      }

      id = R.id.apply_user_region;
      TextView applyUserRegion = rootView.findViewById(id);
      if (applyUserRegion == null) {
        break missingId;
      }

      // Not checked against null: this view is the root itself. A root of another type throws
      // ClassCastException here, after the five lookups above have succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.fangjia;
      TextView fangjia = rootView.findViewById(id);
      if (fangjia == null) {
        break missingId;
      }

      id = R.id.is_reade;
      ImageView isReade = rootView.findViewById(id);
      if (isReade == null) {
        break missingId;
      }

      id = R.id.ll_tiaozhuan;
      LinearLayout llTiaozhuan = rootView.findViewById(id);
      if (llTiaozhuan == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.neizoushui;
      TextView neizoushui = rootView.findViewById(id);
      if (neizoushui == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.yuanjia;
      TextView yuanjia = rootView.findViewById(id);
      if (yuanjia == null) {
        break missingId;
      }

      id = R.id.yuanjia_one;
      TextView yuanjiaOne = rootView.findViewById(id);
      if (yuanjiaOne == null) {
        break missingId;
      }

      return new ItemAdminNozzBinding((CardView) rootView, applyState, applyStateOne, applyUserName,
          applyUserPhone, applyUserRegion, cardView, fangjia, isReade, llTiaozhuan, name,
          neizoushui, tvNum, yuanjia, yuanjiaOne);
    }
    // For example, if every view before neizoushui is found but that one is not, id is
    // R.id.neizoushui when the block is left. The message then ends with its full resource name,
    // in the form package:id/neizoushui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

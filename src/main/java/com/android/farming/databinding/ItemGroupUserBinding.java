/*
 * Binds the item_group_user layout, whose root and a nested container are both RelativeLayouts, to
 * six typed fields. Calls flow from either inflate overload into bind, which resolves ids in a
 * fixed order and builds the instance only when all six are found. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemGroupUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as RelativeLayout here, while the same ll_txt id is bound as a LinearLayout in
   * ItemUsersAllBinding; each class casts to its own layout's type.
   */
  @NonNull
  public final RelativeLayout llTxt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvNetname;

  @NonNull
  public final TextView tvType;

  private ItemGroupUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout llTxt, @NonNull TextView tvName, @NonNull TextView tvNetid,
      @NonNull TextView tvNetname, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llTxt = llTxt;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvNetname = tvNetname;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the root still receives layout parameters
    // generated by that parent but is not added to it.
    View root = inflater.inflate(R.layout.item_group_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      RelativeLayout llTxt = (RelativeLayout) rootView.findViewById(id);
      if (llTxt == null) {
        break missingId;
      }

      // The tv_name id is shared with other layouts; findViewById only searches rootView and its
      // descendants, so the match comes from this item's own tree.
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = (TextView) rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_netname;
      TextView tvNetname = (TextView) rootView.findViewById(id);
      if (tvNetname == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemGroupUserBinding((RelativeLayout) rootView, ivHead, llTxt, tvName, tvNetid,
          tvNetname, tvType);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the exact missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_select_tab layout, whose RelativeLayout root holds a button, an image, two nested
 * RelativeLayouts and four text views. inflate builds the tree, optionally attaches it to a
 * parent, and delegates to bind. bind resolves all eight children before any binding object
 * exists, so a returned binding never holds a null field. getRoot returns the same root that was
 * passed to bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectTabBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnSearch;

  public final ImageView ivPhoto;

  public final RelativeLayout llPoint;

  public final RelativeLayout rlView;

  public final TextView tvDate;

  public final TextView tvName;

  public final TextView tvType1;

  public final TextView tvType2;

  private ItemSelectTabBinding(RelativeLayout rootView, Button btnSearch, ImageView ivPhoto,
      RelativeLayout llPoint, RelativeLayout rlView, TextView tvDate, TextView tvName,
      TextView tvType1, TextView tvType2) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivPhoto = ivPhoto;
    this.llPoint = llPoint;
    this.rlView = rlView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSelectTabBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static ItemSelectTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent, so bind sees this
    // layout's own tree; with attachToParent true the parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_select_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectTabBinding bind(View rootView) {
    // Lookups run in the fixed order btn_search, iv_photo, ll_point, rl_view, tv_date, tv_name,
    // tv_type1, tv_type2, and the first null stops the search; if both tv_date and tv_type2 are
    // absent, only tv_date is reported.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_point;
      RelativeLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a view of another type fails with
      // ClassCastException only after all eight children were found.
      return new ItemSelectTabBinding((RelativeLayout) rootView, btnSearch, ivPhoto, llPoint,
          rlView, tvDate, tvName, tvType1, tvType2);
    }
    // Reached only by a break; id still holds the id of the missing view, and getResourceName
    // converts it to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_add_remark layout to typed references for its LinearLayout root and thirteen
 * children, including three EditText fields and one RelativeLayout. inflate creates the tree and
 * hands its root to bind. bind looks up the children by id in a fixed order and passes them to the
 * private constructor, or throws a NullPointerException naming the first id not found. The binding
 * keeps only final view references, so any text entered in the EditText views is read from those
 * views and is not stored here.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewAddRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAddAttr;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as RelativeLayout, unlike the LinearLayout fields. The lookup for R.id.ll_title in
   * bind must find a view of that class, or the implicit cast there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  /**
   * Several parameters of the same type sit next to each other: etDate, etX and etY; four
   * LinearLayouts; and four TextViews. Swapping any two of them in the call from bind would
   * compile but would mix up fields, so the argument order there must match this list.
   */
  private ViewAddRemarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText etDate, @NonNull EditText etX, @NonNull EditText etY,
      @NonNull ImageView ivDate, @NonNull LinearLayout llAdd, @NonNull LinearLayout llAddAttr,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llTitle, @NonNull TextView title2,
      @NonNull TextView tvTitleName, @NonNull TextView tvX, @NonNull TextView tvY) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etDate = etDate;
    this.etX = etX;
    this.etY = etY;
    this.ivDate = ivDate;
    this.llAdd = llAdd;
    this.llAddAttr = llAddAttr;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.title2 = title2;
    this.tvTitleName = tvTitleName;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and passed to bind. parent
    // only supplies layout params, and the next line attaches by hand, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_add_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any already inflated copy of this layout. findViewById also matches rootView
   * itself, and the declared local type determines the implicit cast on each result.
   */
  @NonNull
  public static ViewAddRemarkBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first required view that was not found.
    int id;
    missingId: {
      // The check order decides which id is reported when several are absent. For example, with
      // et_x and tv_y both missing, et_x is found absent first and named in the message, and tv_y
      // is never looked up.
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_x;
      EditText etX = rootView.findViewById(id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.et_y;
      EditText etY = rootView.findViewById(id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_attr;
      LinearLayout llAddAttr = rootView.findViewById(id);
      if (llAddAttr == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = rootView.findViewById(id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      TextView tvY = rootView.findViewById(id);
      if (tvY == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ViewAddRemarkBinding((LinearLayout) rootView, btnClose, etDate, etX, etY, ivDate,
          llAdd, llAddAttr, llContent, llTitle, title2, tvTitleName, tvX, tvY);
    }
    // getResourceName gives the package:type/entry form, so a missing R.id.et_date produces a
    // message ending in :id/et_date. Throwing keeps bind's non-null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty-one child views of an editing panel whose top view is a
 * LinearLayout. The children are an update button, a name field, four CardView image slots, close
 * and delete icons, six LinearLayout rows, an icon RecyclerView and six text labels. Either
 * inflate overload ends in bind, which checks every id in the order the fields are declared and
 * stops at the first one missing. Only a complete set reaches the private constructor, so a holder
 * never exists with some fields unset. Because the fields are final, they keep pointing at the
 * same views for the holder's lifetime.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewPointInfoBinding implements ViewBinding {
  /**
   * The panel's root is exposed only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CardView image;

  @NonNull
  public final CardView imageBig;

  @NonNull
  public final CardView imageSmall;

  @NonNull
  public final CardView imgShow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llIconView;

  @NonNull
  public final LinearLayout llSelectColor;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerViewIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * The constructor is private, so bind is the only place that creates a holder, and it does so
   * only after all twenty-one lookups have succeeded.
   */
  private ViewPointInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText etName, @NonNull CardView image, @NonNull CardView imageBig,
      @NonNull CardView imageSmall, @NonNull CardView imgShow, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llColor, @NonNull LinearLayout llIconView,
      @NonNull LinearLayout llSelectColor, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llType,
      @NonNull RecyclerView recyclerViewIcon, @NonNull TextView tvCount, @NonNull TextView tvCustom,
      @NonNull TextView tvFileName, @NonNull TextView tvTime, @NonNull TextView tvType1,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etName = etName;
    this.image = image;
    this.imageBig = imageBig;
    this.imageSmall = imageSmall;
    this.imgShow = imgShow;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.llColor = llColor;
    this.llIconView = llIconView;
    this.llSelectColor = llSelectColor;
    this.llSize = llSize;
    this.llTime = llTime;
    this.llType = llType;
    this.recyclerViewIcon = recyclerViewIcon;
    this.tvCount = tvCount;
    this.tvCustom = tvCustom;
    this.tvFileName = tvFileName;
    this.tvTime = tvTime;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent's layout
    // parameters and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call so that the returned view is the panel itself
    // rather than parent. When attaching is requested, addView does it afterwards, and addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_point_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointInfoBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, when a lookup fails, the message names the
    // missing view rather than the last one found.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment. A view with this id that
      // is not a CardView therefore fails with ClassCastException rather than with the
      // missing-view message.
      id = R.id.image;
      CardView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_big;
      CardView imageBig = rootView.findViewById(id);
      if (imageBig == null) {
        break missingId;
      }

      id = R.id.image_small;
      CardView imageSmall = rootView.findViewById(id);
      if (imageSmall == null) {
        break missingId;
      }

      id = R.id.img_show;
      CardView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_icon_view;
      LinearLayout llIconView = rootView.findViewById(id);
      if (llIconView == null) {
        break missingId;
      }

      id = R.id.ll_select_color;
      LinearLayout llSelectColor = rootView.findViewById(id);
      if (llSelectColor == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // The RecyclerView's item views are not looked up; only the list container is held.
      id = R.id.recycler_view_icon;
      RecyclerView recyclerViewIcon = rootView.findViewById(id);
      if (recyclerViewIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // The root cast comes last, after every child check. A layout whose top view is not a
      // LinearLayout passes all lookups and then fails here with ClassCastException.
      return new ViewPointInfoBinding((LinearLayout) rootView, btnUpdate, etName, image, imageBig,
          imageSmall, imgShow, ivClose, ivDelete, llColor, llIconView, llSelectColor, llSize, llTime,
          llType, recyclerViewIcon, tvCount, tvCustom, tvFileName, tvTime, tvType1, tvType2);
    }
    // For example, if btn_update through ll_size are all present and ll_time is absent, id is
    // R.id.ll_time here. The message then carries its full resource name: package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

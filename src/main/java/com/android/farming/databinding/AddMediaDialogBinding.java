/*
 * Gives typed access to the add_media_dialog layout: a title bar with a close button, an image
 * area with play and delete icons, a remark field and a save button. Callers get an instance from
 * either inflate overload or from bind on an existing view. bind checks all ten child ids in order
 * and returns only when every one resolves.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * The constructor is private, so instances exist only through bind; every public field is final
 * and assigned once, so its reference stays fixed for the lifetime of the holder.
 */
public final class AddMediaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addImg;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ConstraintLayout imageConetnt;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvTitleName;

  private AddMediaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addImg, @NonNull ImageView btnClose, @NonNull Button btnSave,
      @NonNull EditText etRemark, @NonNull ConstraintLayout imageConetnt,
      @NonNull ImageView imageView, @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etRemark = etRemark;
    this.imageConetnt = imageConetnt;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.llTitle = llTitle;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMediaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMediaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_media_dialog, parent, false);
    // Inflating with attach set to false returns the layout's own root; attaching inside inflate
    // would return parent instead, and bind would then search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMediaDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_img;
      ConstraintLayout addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.image_conetnt;
      ConstraintLayout imageConetnt = rootView.findViewById(id);
      if (imageConetnt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share the
      // ImageView and ConstraintLayout types, so a swap would compile yet bind the wrong views.
      return new AddMediaDialogBinding((LinearLayout) rootView, addImg, btnClose, btnSave, etRemark,
          imageConetnt, imageView, ivDelete, ivPlay, llTitle, tvTitleName);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name, so a missing btn_save yields a message naming that resource instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

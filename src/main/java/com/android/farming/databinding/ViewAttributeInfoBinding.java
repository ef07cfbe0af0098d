/*
 * Provides typed access to the view_attribute_info layout, a LinearLayout root holding thirteen
 * required children: a close ImageView, five LinearLayouts, a RelativeLayout and six TextViews.
 * inflate produces the hierarchy and hands its root to bind, which checks the thirteen ids one
 * after another and constructs the binding only if none is missing. The private constructor just
 * stores the references, so every public field points into the hierarchy that getRoot returns.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewAttributeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llNavigae;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields around it. bind looks up ll_title with
   * that type, so code using this field must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final LinearLayout llX;

  @NonNull
  public final LinearLayout llY;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvX1;

  @NonNull
  public final TextView tvX2;

  @NonNull
  public final TextView tvY1;

  @NonNull
  public final TextView tvY2;

  private ViewAttributeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llNavigae,
      @NonNull RelativeLayout llTitle, @NonNull LinearLayout llValues, @NonNull LinearLayout llX,
      @NonNull LinearLayout llY, @NonNull TextView tvTitle, @NonNull TextView tvTitleName,
      @NonNull TextView tvX1, @NonNull TextView tvX2, @NonNull TextView tvY1,
      @NonNull TextView tvY2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llDelete = llDelete;
    this.llNavigae = llNavigae;
    this.llTitle = llTitle;
    this.llValues = llValues;
    this.llX = llX;
    this.llY = llY;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.tvX1 = tvX1;
    this.tvX2 = tvX2;
    this.tvY1 = tvY1;
    this.tvY2 = tvY2;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view in whose hierarchy every
   * field of this binding was found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttributeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root here. Attachment waits
    // until addView below, and a null parent with attachToParent true fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_attribute_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttributeInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // With thirteen checks, a layout that lacks several ids still produces only one exception. For
    // example, if both ll_x and tv_y2 are missing, the message names ll_x, because ll_x is checked
    // first.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(R.id.ll_delete);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_navigae;
      LinearLayout llNavigae = rootView.findViewById(R.id.ll_navigae);
      if (llNavigae == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_values;
      LinearLayout llValues = rootView.findViewById(R.id.ll_values);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.ll_x;
      LinearLayout llX = rootView.findViewById(R.id.ll_x);
      if (llX == null) {
        break missingId;
      }

      id = R.id.ll_y;
      LinearLayout llY = rootView.findViewById(R.id.ll_y);
      if (llY == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(R.id.tv_title_name);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_x1;
      TextView tvX1 = rootView.findViewById(R.id.tv_x1);
      if (tvX1 == null) {
        break missingId;
      }

      id = R.id.tv_x2;
      TextView tvX2 = rootView.findViewById(R.id.tv_x2);
      if (tvX2 == null) {
        break missingId;
      }

      id = R.id.tv_y1;
      TextView tvY1 = rootView.findViewById(R.id.tv_y1);
      if (tvY1 == null) {
        break missingId;
      }

      id = R.id.tv_y2;
      TextView tvY2 = rootView.findViewById(R.id.tv_y2);
      if (tvY2 == null) {
        break missingId;
      }

      // The cast needs the root of view_attribute_info to be a LinearLayout. Binding a view of
      // another type throws ClassCastException here, even when all thirteen children exist.
      return new ViewAttributeInfoBinding((LinearLayout) rootView, btnClose, llDelete, llNavigae,
          llTitle, llValues, llX, llY, tvTitle, tvTitleName, tvX1, tvX2, tvY1, tvY2);
    }
    // getResourceName yields the package-qualified name of the failed id, which is what the
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_device_info, a LinearLayout-rooted layout with data and title containers and six
 * TextViews, to typed fields. Fields for four value labels and two title labels let callers fill
 * in rows directly. inflate builds the tree and hands it to bind, which checks the eight ids in a
 * fixed order. bind returns a binding only when all eight are present, and otherwise throws with
 * the first absent id's name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Typed as a TextView even though the name mentions an image, so the view with this id must be a
   * TextView or the lookup's cast fails.
   */
  @NonNull
  public final TextView tvTitleImg;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  private ViewDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull LinearLayout llTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitleImg,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4) {
    this.rootView = rootView;
    this.llData = llData;
    this.llTitle = llTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitleImg = tvTitleImg;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching happens only in the addView
    // below, which fails if parent is null.
    View root = inflater.inflate(R.layout.view_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run from ll_data to tv_value4. If tv_value2 and tv_value4 are both missing,
      // the exception names tv_value2 and the later ids are never searched.
      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_img;
      TextView tvTitleImg = rootView.findViewById(id);
      if (tvTitleImg == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type throws ClassCastException
      // even though every child was found.
      return new ViewDeviceInfoBinding((LinearLayout) rootView, llData, llTitle, tvTitle2,
          tvTitleImg, tvValue1, tvValue2, tvValue3, tvValue4);
    }
    // id still holds the failing id from the break, and getResourceName gives its
    // "package:id/name" text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

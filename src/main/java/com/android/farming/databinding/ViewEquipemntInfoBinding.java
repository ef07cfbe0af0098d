/*
 * Binds the view_equipemnt_info layout, exposing a close icon, a title bar with its title text,
 * and a values container under a LinearLayout root. The inflate methods inflate the layout and
 * call bind. bind looks up four children in order and builds the holder only when all are present,
 * otherwise throwing with the first missing id.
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

/**
 * Despite the btn prefix, btnClose is typed and cast as an ImageView, so the layout must declare
 * btn_close as an ImageView or a subclass.
 */
public final class ViewEquipemntInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final TextView tvTitleName;

  private ViewEquipemntInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout llTitle, @NonNull LinearLayout llValues,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llTitle = llTitle;
    this.llValues = llValues;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipemntInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipemntInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_equipemnt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipemntInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the child that was
    // missing; with only ll_values absent, btn_close and ll_title resolve and the message names
    // ll_values.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = (RelativeLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_values;
      LinearLayout llValues = (LinearLayout) rootView.findViewById(id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = (TextView) rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root is cast, not found by id, and must be a LinearLayout.
      return new ViewEquipemntInfoBinding((LinearLayout) rootView, btnClose, llTitle, llValues,
          tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

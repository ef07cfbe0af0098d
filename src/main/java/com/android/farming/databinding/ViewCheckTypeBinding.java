/*
 * Binds view_check_type, a LinearLayout-rooted layout, to typed fields. The fields cover a close
 * icon, a save button, two text inputs, a select icon, a type row, three labels and a background
 * container. inflate builds the tree from the layout and routes it through bind, and bind can also
 * wrap an existing tree. All ten view fields are final and set only by the private constructor,
 * which bind calls only after every lookup has returned non-null, so no instance exists with a
 * view missing.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewCheckTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etType;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * This RelativeLayout is a descendant of the root and not the root itself, because bind casts
   * the root to LinearLayout; getRoot returns that outer layout.
   */
  @NonNull
  public final RelativeLayout viewBg;

  private ViewCheckTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnSave, @NonNull EditText etRemark, @NonNull EditText etType,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llType, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeTitle, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etRemark = etRemark;
    this.etType = etType;
    this.ivSelect = ivSelect;
    this.llType = llType;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached tree, and the caller must add getRoot to a parent
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_check_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order from btn_close to view_bg, and the first null ends the
    // block. If et_type and view_bg are both absent, only et_type is reported.
    missingId: {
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

      id = R.id.et_type;
      EditText etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ViewCheckTypeBinding((LinearLayout) rootView, btnClose, btnSave, etRemark, etType,
          ivSelect, llType, tvMessage, tvTitle, tvTypeTitle, viewBg);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

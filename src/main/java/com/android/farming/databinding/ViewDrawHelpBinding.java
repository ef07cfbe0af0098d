/*
 * Binds the view_draw_help layout and exposes its buttons, icons, action rows, title bar and
 * message texts as typed final fields. The two inflate methods inflate the layout and pass the
 * result to bind. A caller holding an existing view calls bind directly. bind searches the root's
 * subtree once per child in a fixed order and builds the holder only when every child is found.
 * Each reference is final, so one binding instance stays tied to the one view tree it was built
 * from for its whole life.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * The root is not looked up; bind casts the given view itself, so that view must be a
 * RelativeLayout.
 */
public final class ViewDrawHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final ConstraintLayout clview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddPoint;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final RelativeLayout title1;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSave;

  private ViewDrawHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnRestart, @NonNull ConstraintLayout clview, @NonNull ImageView image,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAddPoint, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llPrevious, @NonNull RelativeLayout title1, @NonNull TextView tvMessage,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRestart = btnRestart;
    this.clview = clview;
    this.image = image;
    this.ivClose = ivClose;
    this.llAddPoint = llAddPoint;
    this.llBottom = llBottom;
    this.llClear = llClear;
    this.llComplete = llComplete;
    this.llPrevious = llPrevious;
    this.title1 = title1;
    this.tvMessage = tvMessage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build matching layout params; the false flag keeps the
    // inflater from attaching, and the explicit addView below does so only when requested.
    View root = inflater.inflate(R.layout.view_draw_help, parent, false);
    // A true attachToParent needs a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawHelpBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen children are required; the labeled block is left at the first null, and because id
    // is written before each lookup it still holds that missing child's id afterwards. If ll_clear
    // were absent, the seven ids before it resolve and the exception names ll_clear, with no later
    // child checked.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = (Button) rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.clview;
      // Each cast assumes the layout declares this id with a matching view type; a differing type
      // fails with a ClassCastException rather than the missing-id message.
      ConstraintLayout clview = (ConstraintLayout) rootView.findViewById(id);
      if (clview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_point;
      LinearLayout llAddPoint = (LinearLayout) rootView.findViewById(id);
      if (llAddPoint == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = (LinearLayout) rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = (LinearLayout) rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = (LinearLayout) rootView.findViewById(id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.title1;
      RelativeLayout title1 = (RelativeLayout) rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every @NonNull field is
      // filled.
      return new ViewDrawHelpBinding((RelativeLayout) rootView, btnClose, btnRestart, clview, image,
          ivClose, llAddPoint, llBottom, llClear, llComplete, llPrevious, title1, tvMessage,
          tvSave);
    }
    // Only the first missing id is reported; a layout missing several children needs repeated runs
    // to list them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

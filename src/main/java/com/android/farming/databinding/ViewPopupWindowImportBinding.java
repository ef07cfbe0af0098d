/*
 * Gives typed access to an import popup rooted in a ConstraintLayout: an import button, a close
 * icon, a RecyclerView, a no-data row, title and top rows, an image row and a file-name label.
 * Inflating leads to bind, which checks eight ids in order and treats the root itself as
 * rlPopView. It constructs the holder only when every lookup succeeds.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewPopupWindowImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImport;

  /**
   * R.id.image is also used by ViewPointInfoBinding, where it is a CardView. In this layout, the
   * assignment in bind casts it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNodata;

  /**
   * This is the same object as rootView; the holder exposes it both through getRoot and under this
   * name.
   */
  @NonNull
  public final ConstraintLayout rlPopView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFileName;

  private ViewPopupWindowImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnImport, @NonNull RelativeLayout image, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlNodata, @NonNull ConstraintLayout rlPopView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.image = image;
    this.ivClose = ivClose;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.rlNodata = rlNodata;
    this.rlPopView = rlPopView;
    this.rlTitle = rlTitle;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is this popup's ConstraintLayout and not
    // parent. addView does the attaching when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_popup_window_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowImportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_import;
      Button btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.image;
      RelativeLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rl_nodata is looked up like any other child. The holder only stores it; showing or hiding
      // it is up to callers.
      id = R.id.rl_nodata;
      RelativeLayout rlNodata = rootView.findViewById(id);
      if (rlNodata == null) {
        break missingId;
      }

      // This cast sits between the rl_nodata and rl_title checks. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before rl_title and tv_file_name are
      // looked up.
      ConstraintLayout rlPopView = (ConstraintLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ViewPopupWindowImportBinding((ConstraintLayout) rootView, btnImport, image, ivClose,
          llTop, recyclerView, rlNodata, rlPopView, rlTitle, tvFileName);
    }
    // For example, if the first six lookups succeed and rl_title is absent, id is R.id.rl_title
    // here and tv_file_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

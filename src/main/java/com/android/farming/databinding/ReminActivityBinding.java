/*
 * Binds the remin_activity layout, a RelativeLayout root holding a close image, a ConstraintLayout
 * top section, an image and two text views, to typed fields. inflate inflates the layout detached
 * and hands it to bind, attaching it to the parent afterwards only on request. bind looks up
 * btn_close, cl_top, image, tv_go and tv_no_show by ID and throws NullPointerException naming the
 * first that is missing. The root is exposed both by getRoot and as rlView.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ReminActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvNoShow;

  private ReminActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clTop, @NonNull ImageView image, @NonNull RelativeLayout rlView,
      @NonNull TextView tvGo, @NonNull TextView tvNoShow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTop = clTop;
    this.image = image;
    this.rlView = rlView;
    this.tvGo = tvGo;
    this.tvNoShow = tvNoShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes layout parameters. The separate addView
    // keeps inflation and attachment apart, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.remin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_top;
      // Typed as the androidx ConstraintLayout, so a view of another class with this ID makes the
      // assignment throw ClassCastException.
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root itself, not a child. It sits between the lookups, so a root that is not a
      // RelativeLayout throws before tv_go is checked.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_no_show;
      TextView tvNoShow = rootView.findViewById(id);
      if (tvNoShow == null) {
        break missingId;
      }

      return new ReminActivityBinding((RelativeLayout) rootView, btnClose, clTop, image, rlView,
          tvGo, tvNoShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the remin_gps layout so callers reach its views through typed final fields instead of
 * looking them up again. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each of the seven required children by ID in a fixed order and only then calls the private
 * constructor, so a returned instance never holds a null field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ReminGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ReminGpsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llContent, @NonNull LinearLayout llGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTop = clTop;
    this.llButton = llButton;
    this.llCancel = llCancel;
    this.llContent = llContent;
    this.llGo = llGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the call returns the
    // inflated view itself rather than the parent; attaching is done separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.remin_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminGpsBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so the exception names the first absent view in lookup
    // order; if btn_close is found but cl_top is not, the message ends with the resource name for
    // cl_top.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_go;
      LinearLayout llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReminGpsBinding((LinearLayout) rootView, btnClose, clTop, llButton, llCancel,
          llContent, llGo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

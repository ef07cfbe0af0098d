/*
 * Holds typed references to the views of the view_navigate_dialog layout: close and go images, a
 * selection row, two text rows and their labels, and tvLation. inflate creates the tree and
 * delegates to bind, which can also wrap a tree inflated by other code. bind looks up each child
 * by ID in a fixed order and throws a NullPointerException naming the first ID that returns null.
 * A successful call yields a holder whose fields never change.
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

public final class ViewNavigateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind sets this to the root view, so fullView and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fullView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout llText1;

  @NonNull
  public final RelativeLayout llText2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvLation;

  private ViewNavigateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullView, @NonNull ImageView ivClose, @NonNull ImageView ivGo,
      @NonNull LinearLayout llSelect, @NonNull RelativeLayout llText1,
      @NonNull RelativeLayout llText2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvLation) {
    this.rootView = rootView;
    this.fullView = fullView;
    this.ivClose = ivClose;
    this.ivGo = ivGo;
    this.llSelect = llSelect;
    this.llText1 = llText1;
    this.llText2 = llText2;
    this.text1 = text1;
    this.text2 = text2;
    this.tvLation = tvLation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only shapes the root's layout params, and adding
    // the root happens below only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_navigate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigateDialogBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried, so the error after the block names the view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException even when all IDs are present.
      RelativeLayout fullView = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_text1;
      RelativeLayout llText1 = rootView.findViewById(id);
      if (llText1 == null) {
        break missingId;
      }

      id = R.id.ll_text2;
      RelativeLayout llText2 = rootView.findViewById(id);
      if (llText2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_lation;
      TextView tvLation = rootView.findViewById(id);
      if (tvLation == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ViewNavigateDialogBinding((RelativeLayout) rootView, fullView, ivClose, ivGo,
          llSelect, llText1, llText2, text1, text2, tvLation);
    }
    // Resolves the failing ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

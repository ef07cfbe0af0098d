/*
 * Holds typed references to the views of the view_no_field layout: a close image, a top
 * ConstraintLayout, a button row, a content area and a row labelled for going to the map. inflate
 * builds the tree and calls bind, which can also be used directly on an existing tree. bind looks
 * up all five children by ID and fails with a NullPointerException naming the first one not found.
 * The root is cast to RelativeLayout only after every lookup succeeds.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewNoFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llToMap;

  private ViewNoFieldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llToMap) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTop = clTop;
    this.llButton = llButton;
    this.llContent = llContent;
    this.llToMap = llToMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent only influences layout params, and attaching is done
    // below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoFieldBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that its last value, the ID that failed, is still
    // readable after the break.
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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_to_map;
      LinearLayout llToMap = rootView.findViewById(id);
      if (llToMap == null) {
        break missingId;
      }

      // Runs only when btn_close, cl_top, ll_button, ll_content and ll_to_map all resolved.
      return new ViewNoFieldBinding((RelativeLayout) rootView, btnClose, clTop, llButton, llContent,
          llToMap);
    }
    // Looks up the resource name of the failing ID to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

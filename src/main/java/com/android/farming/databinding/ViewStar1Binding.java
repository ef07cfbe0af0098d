/*
 * Binds one star entry layout with a LinearLayout root, holding three images, two text views and a
 * ConstraintLayout container. inflate reads the layout and calls bind, which finds the six
 * children in a fixed order. It returns a holder whose final fields keep them, and getRoot returns
 * the outer view for adding to a hierarchy.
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

public final class ViewStar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six public fields are set once in the constructor and never change, so the holder stays
   * tied to the views it was bound to.
   */
  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final ConstraintLayout viewHead1;

  private ViewStar1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg1,
      @NonNull ImageView ivHead1, @NonNull ImageView ivTag1, @NonNull TextView tvName1,
      @NonNull TextView tvNum1, @NonNull ConstraintLayout viewHead1) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivHead1 = ivHead1;
    this.ivTag1 = ivTag1;
    this.tvName1 = tvName1;
    this.tvNum1 = tvNum1;
    this.viewHead1 = viewHead1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater. The root is added to parent by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_star1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStar1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one to return null breaks out. If iv_bg1 and
    // tv_num1 are both absent, the error names iv_bg1.
    missingId: {
      id = R.id.iv_bg1;
      ImageView ivBg1 = rootView.findViewById(id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_head1;
      ImageView ivHead1 = rootView.findViewById(id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_tag1;
      ImageView ivTag1 = rootView.findViewById(id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.view_head1;
      ConstraintLayout viewHead1 = rootView.findViewById(id);
      if (viewHead1 == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout; any other type makes this cast throw
      // ClassCastException after all six children were found.
      return new ViewStar1Binding((LinearLayout) rootView, ivBg1, ivHead1, ivTag1, tvName1, tvNum1,
          viewHead1);
    }
    // id still holds the ID of the failed lookup, which is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

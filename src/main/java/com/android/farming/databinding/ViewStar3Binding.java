/*
 * Binds the third star entry layout to a holder object. The entry has a LinearLayout root
 * containing three ImageViews, two TextViews and a ConstraintLayout. inflate builds the view tree
 * and defers to bind. bind queries the root for each ID in turn and either returns a holder with
 * all six children or throws naming the first one it could not find.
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

public final class ViewStar3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final ConstraintLayout viewHead3;

  private ViewStar3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg3,
      @NonNull ImageView ivHead3, @NonNull ImageView ivTag3, @NonNull TextView tvName3,
      @NonNull TextView tvNum3, @NonNull ConstraintLayout viewHead3) {
    // The constructor only copies references. Checking for null happens in bind before this is
    // called, so the fields hold found views.
    this.rootView = rootView;
    this.ivBg3 = ivBg3;
    this.ivHead3 = ivHead3;
    this.ivTag3 = ivTag3;
    this.tvName3 = tvName3;
    this.tvNum3 = tvNum3;
    this.viewHead3 = viewHead3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout parameters here. When attachToParent is true the
    // root is added to parent afterwards, so a null parent in that case cannot work.
    View root = inflater.inflate(R.layout.view_star3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStar3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks on null. For example, if only tv_name3
    // is missing, the first three lookups succeed and the message names tv_name3.
    missingId: {
      id = R.id.iv_bg3;
      ImageView ivBg3 = rootView.findViewById(id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_head3;
      ImageView ivHead3 = rootView.findViewById(id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.iv_tag3;
      ImageView ivTag3 = rootView.findViewById(id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.view_head3;
      ConstraintLayout viewHead3 = rootView.findViewById(id);
      if (viewHead3 == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked; a root of another view type throws
      // ClassCastException instead of the missing-view error.
      return new ViewStar3Binding((LinearLayout) rootView, ivBg3, ivHead3, ivTag3, tvName3, tvNum3,
          viewHead3);
    }
    // Converts the failing ID held in id to its resource name and throws a NullPointerException
    // carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

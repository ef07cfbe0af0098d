/*
 * Holds typed references to the views of the second star entry layout: a LinearLayout root with
 * three images, two labels and a ConstraintLayout. Callers inflate, or bind an already inflated
 * root. bind resolves each child by ID, fails fast on the first one missing, and otherwise builds
 * the holder with every reference non-null.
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

public final class ViewStar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read the views directly. They are assigned only by
   * the private constructor, which bind alone calls.
   */
  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final ConstraintLayout viewHead2;

  private ViewStar2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg2,
      @NonNull ImageView ivHead2, @NonNull ImageView ivTag2, @NonNull TextView tvName2,
      @NonNull TextView tvNum2, @NonNull ConstraintLayout viewHead2) {
    this.rootView = rootView;
    this.ivBg2 = ivBg2;
    this.ivHead2 = ivHead2;
    this.ivTag2 = ivTag2;
    this.tvName2 = tvName2;
    this.tvNum2 = tvNum2;
    this.viewHead2 = viewHead2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStar2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates a detached root with no parent, so the layout's root layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps inflate's result the layout root itself
    // rather than the parent, so bind always gets the right view.
    View root = inflater.inflate(R.layout.view_star2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStar2Binding bind(@NonNull View rootView) {
    int id;
    // Every break from this block leaves id set to the ID just searched for. The code after the
    // block depends on that to report the correct view.
    missingId: {
      id = R.id.iv_bg2;
      ImageView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      ImageView ivHead2 = rootView.findViewById(id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_tag2;
      ImageView ivTag2 = rootView.findViewById(id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.view_head2;
      ConstraintLayout viewHead2 = rootView.findViewById(id);
      if (viewHead2 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires a LinearLayout root.
      return new ViewStar2Binding((LinearLayout) rootView, ivBg2, ivHead2, ivTag2, tvName2, tvNum2,
          viewHead2);
    }
    // getResourceName maps the int ID to its full resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

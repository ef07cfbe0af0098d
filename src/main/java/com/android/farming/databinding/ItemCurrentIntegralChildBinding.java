/*
 * Binds the item_current_integral_child layout, rooted at a LinearLayout, to a button, a plain
 * View, a LinearLayout and four TextViews. inflate creates the view tree and hands it to bind.
 * bind looks up the seven children in a fixed order and builds the instance only when all are
 * found. A missing child ends the search with a NullPointerException carrying that child's
 * resource name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCurrentIntegralChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  /**
   * Typed as a plain View, so any widget with the line_bottom id satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLimit1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNum1;

  private ItemCurrentIntegralChildBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull View lineBottom, @NonNull LinearLayout llIntegral, @NonNull TextView tvDetail,
      @NonNull TextView tvLimit1, @NonNull TextView tvName1, @NonNull TextView tvNum1) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.lineBottom = lineBottom;
    this.llIntegral = llIntegral;
    this.tvDetail = tvDetail;
    this.tvLimit1 = tvLimit1;
    this.tvName1 = tvName1;
    this.tvNum1 = tvNum1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentIntegralChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentIntegralChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_integral_child, parent, false);
    // Adding only after inflating without attaching lets bind receive the inflated root itself;
    // inflating with attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentIntegralChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_limit1;
      TextView tvLimit1 = rootView.findViewById(id);
      if (tvLimit1 == null) {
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

      // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ItemCurrentIntegralChildBinding((LinearLayout) rootView, btn1, lineBottom,
          llIntegral, tvDetail, tvLimit1, tvName1, tvNum1);
    }
    // getResourceName gives the full package:type/entry name, for example ending in id/tv_name1
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

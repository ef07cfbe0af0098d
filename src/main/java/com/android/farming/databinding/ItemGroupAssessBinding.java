/*
 * Binds the item_group_assess layout, a LinearLayout root holding two TextViews for a month name
 * and a month score. Either inflate overload creates the tree and passes its root to bind. bind
 * finds both TextViews by id and returns the binding, or throws a NullPointerException naming the
 * first one missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemGroupAssessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvMonthScore;

  private ItemGroupAssessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMonthName,
      @NonNull TextView tvMonthScore) {
    this.rootView = rootView;
    this.tvMonthName = tvMonthName;
    this.tvMonthScore = tvMonthScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAssessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns this layout's root; with true it would return parent
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_group_assess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAssessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_month_name;
      // Checked before tv_month_score, so if both are absent the message names tv_month_name.
      TextView tvMonthName = rootView.findViewById(id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tv_month_score;
      TextView tvMonthScore = rootView.findViewById(id);
      if (tvMonthScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemGroupAssessBinding((LinearLayout) rootView, tvMonthName, tvMonthScore);
    }
    // Example: if only tv_month_score is missing, id is R.id.tv_month_score and its full resource
    // name in package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_tab_record layout, a RelativeLayout root with a date row, its TextView and a
 * view_title subtree held as a nested PublicTitleBinding. bind looks up ll_date, tv_date and
 * view_title in that order and builds the instance only once all three exist. An incomplete layout
 * therefore fails at bind time rather than at first use.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityTabRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  /**
   * A nested binding for view_title; the title's inner views are reached through it, not through
   * this class.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityTabRecordBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDate,
      @NonNull TextView tvDate, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching; parent only lends layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; PublicTitleBinding.bind
      // then resolves what lies inside it.
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTabRecordBinding((RelativeLayout) rootView, llDate, tvDate, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

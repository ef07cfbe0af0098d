/*
 * Wraps the activity_tab_record_list layout, a RelativeLayout root with a date row, a
 * RecyclerView, a date TextView and a view_title subtree wrapped as a nested PublicTitleBinding.
 * Either inflate overload builds the tree and defers to bind. bind checks four ids in field order
 * and creates the instance only when all are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityTabRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityTabRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDate, @NonNull RecyclerView recyclerView, @NonNull TextView tvDate,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tab_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabRecordListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      // For example, if ll_date is found but recycler_view is not, the block exits with id set to
      // R.id.recycler_view, and tv_date and view_title are never checked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested bind runs only after all four ids in this class resolved; a missing view_title
      // is reported here, and faults inside the title are left to PublicTitleBinding.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTabRecordListBinding((RelativeLayout) rootView, llDate, recyclerView,
          tvDate, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

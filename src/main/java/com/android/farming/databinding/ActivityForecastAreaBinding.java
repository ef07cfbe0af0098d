/*
 * Binds the activity_forecast_area layout to typed fields: three selector text rows, their
 * containers and four RecyclerViews. inflate creates the view tree and passes its root to bind,
 * which resolves fourteen IDs in turn and throws if any one is absent. Only after every lookup
 * succeeds does the private constructor store the views, so all public fields of a returned
 * binding are non-null.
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

public final class ActivityForecastAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewName;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final LinearLayout rlType;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ActivityForecastAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView recyclerViewName, @NonNull RecyclerView recyclerViewRight,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlName,
      @NonNull LinearLayout rlType, @NonNull TextView tvArea, @NonNull TextView tvAreaTitle,
      @NonNull TextView tvName, @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewName = recyclerViewName;
    this.recyclerViewRight = recyclerViewRight;
    this.rlArea = rlArea;
    this.rlName = rlName;
    this.rlType = rlType;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvName = tvName;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForecastAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForecastAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done explicitly below so that root is the
    // inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_forecast_area, parent, false);
    // Passing true with a null parent throws at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForecastAreaBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried; the error path reads it to report the missing view.
    int id;
    // Each failed lookup leaves this block early, skipping the constructor. For example, if only
    // tv_name is missing, every earlier lookup succeeds, id ends as R.id.tv_name and that name
    // appears in the exception.
    missingId: {
      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_name;
      RecyclerView recyclerViewName = rootView.findViewById(id);
      if (recyclerViewName == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = rootView.findViewById(id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      // The typed assignment relies on the view under rl_type being a LinearLayout; any other type
      // fails here with ClassCastException rather than through the null check.
      id = R.id.rl_type;
      LinearLayout rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout's top element must be one.
      return new ActivityForecastAreaBinding((RelativeLayout) rootView, llSelect, llTop,
          recyclerView, recyclerViewLeft, recyclerViewName, recyclerViewRight, rlArea, rlName,
          rlType, tvArea, tvAreaTitle, tvName, tvType1, tvType2);
    }
    // Only reached by a break, when id holds the ID of the absent view; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_business_receiving layout. Instances come
 * only from bind, either directly or through inflate, which builds the tree first. bind looks up
 * each required child by id, wraps the included search view in its own binding, and throws if any
 * child is absent, so every field is set once and non-null.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

@SuppressWarnings("rawtypes")
public final class ActivityBusinessReceivingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llKucun;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvWeight;

  /**
   * Nested binding for the included search layout; this class keeps no field for the include's raw
   * root view.
   */
  @NonNull
  public final ViewNyfeiqwSearchBinding viewsearch;

  @NonNull
  public final CardView zhuanyun;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityBusinessReceivingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llKucun, @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvWeight, @NonNull ViewNyfeiqwSearchBinding viewsearch,
      @NonNull CardView zhuanyun) {
    this.rootView = rootView;
    this.llKucun = llKucun;
    this.name = name;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlSearch = rlSearch;
    this.tvWeight = tvWeight;
    this.viewsearch = viewsearch;
    this.zhuanyun = zhuanyun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true, because attaching here
    // would return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_business_receiving, parent, false);
    // A true flag with a null parent throws at addView, so callers asking for attachment must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessReceivingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compilation speed.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; later views are never looked up.
    missingId: {
      id = R.id.ll_kucun;
      LinearLayout llKucun = rootView.findViewById(id);
      if (llKucun == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.viewsearch;
      View viewsearch = rootView.findViewById(id);
      if (viewsearch == null) {
        break missingId;
      }
      ViewNyfeiqwSearchBinding binding_viewsearch = ViewNyfeiqwSearchBinding.bind(viewsearch);

      id = R.id.zhuanyun;
      CardView zhuanyun = rootView.findViewById(id);
      if (zhuanyun == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ActivityBusinessReceivingBinding((RelativeLayout) rootView, llKucun, name,
          recyclerView, refresh, rlSearch, tvWeight, binding_viewsearch, zhuanyun);
    }
    // Reached only through a break; for example, if recycler_view is absent, id equals
    // R.id.recycler_view and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_inquiry_list layout, whose root is a RelativeLayout, to six typed children. One
 * of them, view_nodata, is wrapped in its own ViewNodataBinding instead of being held as a raw
 * view. inflate builds the tree and calls bind, which finds the children by id in a fixed order.
 * bind fails with an exception naming the first view absent, and only then builds the nested
 * binding and this one.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewInquiryListBinding implements ViewBinding {
  /**
   * RelativeLayout rather than LinearLayout; bind casts to this type, so the layout's top element
   * must match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPlantSta;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the com.cjj library, found by id like any other view.
   */
  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding built from the view_nodata element, so its children are reached through this
   * object rather than through a plain View field.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  private ViewInquiryListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPlantSta,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull ScrollView scrollView,
      @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.llPlantSta = llPlantSta;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInquiryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInquiryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so parent only shapes layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_inquiry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInquiryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to its id. For example, if refresh is missing,
    // id is R.id.refresh, and scrollView and view_nodata are not searched.
    missingId: {
      id = R.id.ll_plant_sta;
      LinearLayout llPlantSta = rootView.findViewById(id);
      if (llPlantSta == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view;
      // any check it makes of its own children happens there, not in this block.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewInquiryListBinding((RelativeLayout) rootView, llPlantSta, loadingProgress,
          recyclerView, refresh, scrollView, binding_viewNodata);
    }
    // The failed id becomes a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

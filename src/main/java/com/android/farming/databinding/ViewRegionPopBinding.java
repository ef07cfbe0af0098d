/*
 * Binds view_region_pop, a LinearLayout whose children include two icons, a progress bar, a
 * RecyclerView, a LinearLayout container, two text views and a plain View. inflate inflates the
 * layout and hands the root to bind. bind looks up eight children by id in a fixed order and
 * throws on the first one that is absent. The root itself is stored twice, as rootView and as
 * viewPop, so both names refer to the same LinearLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewRegionPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefreh;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * This field is not looked up by id; bind assigns the root view here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout viewPop;

  private ViewRegionPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefreh, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout refreshView,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull View viewLine,
      @NonNull LinearLayout viewPop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRefreh = ivRefreh;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.viewLine = viewLine;
    this.viewPop = viewPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_region_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegionPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, iv_refreh, loading_progress, recycler_view, refresh_view,
    // tv_address, tv_name, view_line. id tracks the child being searched, so the break reports
    // exactly that one.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_refreh;
      ImageView ivRefreh = rootView.findViewById(id);
      if (ivRefreh == null) {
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

      // refresh_view is typed as LinearLayout. A different widget type under this id fails the
      // assignment with ClassCastException rather than raising the missing-view error.
      id = R.id.refresh_view;
      LinearLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // There is no id lookup and no null check here because the root is reused, so this cast
      // fails if the layout root is not a LinearLayout.
      LinearLayout viewPop = (LinearLayout) rootView;

      return new ViewRegionPopBinding((LinearLayout) rootView, ivClose, ivRefreh, loadingProgress,
          recyclerView, refreshView, tvAddress, tvName, viewLine, viewPop);
    }
    // Example: if tv_name is absent, every earlier lookup succeeds, id is R.id.tv_name at the
    // break, and the message ends in its id/tv_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

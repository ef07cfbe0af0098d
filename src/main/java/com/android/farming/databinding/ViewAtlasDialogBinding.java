/*
 * Exposes the view_atlas_dialog layout as a RelativeLayout root plus seven children: a close
 * ImageView, a ProgressBar, two RecyclerViews and three TextViews. Both inflate overloads funnel
 * into bind, which finds each child by id. A complete set produces an instance, while the first
 * gap ends the call with an exception naming that id. Callers then read the public fields
 * directly, each a reference into the inflated hierarchy.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewAtlasDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * recyclerView1 and recyclerView2 are separate children, each found by its own id,
   * recycler_view1 and recycler_view2. Swapping those ids in bind would swap which list each field
   * controls.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidth;

  private ViewAtlasDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull TextView tvAi, @NonNull TextView tvTitle,
      @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loadingProgress = loadingProgress;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvAi = tvAi;
    this.tvTitle = tvTitle;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtlasDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAtlasDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_atlas_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtlasDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Lookup order is btn_close, loading_progress, the two recycler views, then the three text
    // views. When several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = rootView.findViewById(R.id.recycler_view1);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(R.id.recycler_view2);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = rootView.findViewById(R.id.tv_ai);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(R.id.tv_width);
      if (tvWidth == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets the
      // constructor's NonNull parameters hold.
      return new ViewAtlasDialogBinding((RelativeLayout) rootView, btnClose, loadingProgress,
          recyclerView1, recyclerView2, tvAi, tvTitle, tvWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

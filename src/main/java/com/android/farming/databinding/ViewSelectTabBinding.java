/*
 * Binds layout view_select_tab and exposes fifteen of its children as final fields, finding the
 * same ids with the same types as ViewSelectJianyitabBinding. Both inflate overloads create the
 * tree from that layout and give the root to bind. bind searches for each id in a fixed order and
 * calls the private constructor only when every search succeeds. The first id that comes back null
 * stops the search and is named in a NullPointerException.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewSelectTabBinding implements ViewBinding {
  /**
   * Outer layout; bind casts the given root to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefreh;

  /**
   * Plain View type, so whichever widget carries id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Only bind calls this, and only after checking every view for null.
   */
  private ViewSelectTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefreh, @NonNull View line, @NonNull LinearLayout llView1,
      @NonNull LinearLayout llView2, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull MaterialRefreshLayout refresh,
      @NonNull LinearLayout refreshView, @NonNull ScrollView scrollView, @NonNull TextView tvTitle1,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRefreh = ivRefreh;
    this.line = line;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refresh = refresh;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
    this.tvTitle1 = tvTitle1;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTabBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the error path can name the one that failed.
    int id;
    // A null result breaks straight to the throw; with iv_close and iv_refreh present but line
    // missing, id is R.id.line and the remaining twelve ids are not looked up.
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = rootView.findViewById(id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = rootView.findViewById(id);
      if (llView2 == null) {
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

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      LinearLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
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

      // Reached only when all fifteen views were found.
      return new ViewSelectTabBinding((RelativeLayout) rootView, ivClose, ivRefreh, line, llView1,
          llView2, loadingProgress, recyclerView, recyclerView1, recyclerView2, refresh,
          refreshView, scrollView, tvTitle1, tvType1, tvType2);
    }
    // Gives a name of the form package:id/line for the example above; an id missing from these
    // resources makes this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_collect_tab, a layout with a LinearLayout root, to typed fields. The fields are a
 * custom grid view, a switch icon, two inner containers, a tab-name label and three text views.
 * inflate creates the tree and hands it to bind; bind can also wrap a tree the caller already
 * holds. Each lookup must succeed before the private constructor runs, so every field of a
 * returned instance is non-null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ViewCollectTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView viewBaike;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final TextView viewShuoming;

  private ViewCollectTabBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llContent, @NonNull LinearLayout llView,
      @NonNull TextView tvTabName, @NonNull TextView viewBaike, @NonNull TextView viewDelete,
      @NonNull TextView viewShuoming) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivSwitch = ivSwitch;
    this.llContent = llContent;
    this.llView = llView;
    this.tvTabName = tvTabName;
    this.viewBaike = viewBaike;
    this.viewDelete = viewDelete;
    this.viewShuoming = viewShuoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not matched to any container, and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below, so the flag controls only whether the
    // root gets added; with the flag true, parent must not be null.
    View root = inflater.inflate(R.layout.view_collect_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_view;
      // findViewById's result is cast to MyGridView on assignment, so a grid_view of another type
      // throws ClassCastException instead of returning null.
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // Each step overwrites id before the lookup, so on a miss the block exits with the id that
      // failed. For example, if ll_view is absent, the loop never reaches tv_tab_name and the
      // message names ll_view.
      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.view_baike;
      TextView viewBaike = rootView.findViewById(id);
      if (viewBaike == null) {
        break missingId;
      }

      id = R.id.view_delete;
      TextView viewDelete = rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_shuoming;
      TextView viewShuoming = rootView.findViewById(id);
      if (viewShuoming == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and that cast fails for any other root type.
      return new ViewCollectTabBinding((LinearLayout) rootView, gridView, ivSwitch, llContent,
          llView, tvTabName, viewBaike, viewDelete, viewShuoming);
    }
    // getResourceName resolves the failing id to its "package:id/name" text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_tab_group layout, a RelativeLayout root with an ImageView, a plain View, two
 * LinearLayouts and a TextView exposed as final fields. Both inflate overloads end in bind. bind
 * resolves iv_reduce, line, ll_item, ll_title and tv_title in that order and throws a
 * NullPointerException naming the first id not found. Each inflate or bind call creates a new
 * holder, and its references never change afterwards.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewTabGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Typed as plain View, so any view class with id line satisfies the lookup; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewTabGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReduce,
      @NonNull View line, @NonNull LinearLayout llItem, @NonNull LinearLayout llTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReduce = ivReduce;
    this.line = line;
    this.llItem = llItem;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent so the layout root is returned; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_tab_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new ViewTabGroupBinding((RelativeLayout) rootView, ivReduce, line, llItem, llTitle,
          tvTitle);
    }
    // id holds the last value set before the break, so it is the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

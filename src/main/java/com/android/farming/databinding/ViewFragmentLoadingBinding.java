/*
 * Wraps an inflated view_fragment_loading layout and gives typed access to five required children
 * under a RelativeLayout root. Callers either go through inflate, which inflates the layout and
 * then calls bind, or call bind on a root they already hold. bind checks each id in turn and
 * passes the found views to the private constructor, so every public field is non-null once an
 * instance exists.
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

public final class ViewFragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llNodata;

  /**
   * Typed as a LinearLayout even though the id is loading_progress; findViewById takes its type
   * from the assignment in bind, so a layout element of another class fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout loadingProgress;

  @NonNull
  public final TextView tvNodata;

  private ViewFragmentLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNodata,
      @NonNull ImageView ivReduce, @NonNull LinearLayout llNodata,
      @NonNull LinearLayout loadingProgress, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.ivReduce = ivReduce;
    this.llNodata = llNodata;
    this.loadingProgress = loadingProgress;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the one-argument inflate, the inflater never attaches; attaching is left to the
    // explicit addView below so that the returned root is the layout's own.
    View root = inflater.inflate(R.layout.view_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id; if several views are absent, only the first of them is reported.
    missingId: {
      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LinearLayout loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the rootView field.
      return new ViewFragmentLoadingBinding((RelativeLayout) rootView, ivNodata, ivReduce, llNodata,
          loadingProgress, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

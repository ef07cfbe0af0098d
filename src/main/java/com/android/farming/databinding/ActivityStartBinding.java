/*
 * Wraps the activity_start layout in one object that holds its root RelativeLayout and eight named
 * child views, so callers use fields instead of repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. A caller can also hand an existing tree straight to bind.
 * bind resolves every child by id and creates the instance only when all of them are found.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.NoScrollViewPager;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSpot;

  @NonNull
  public final LinearLayout noNet;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvSignFailed;

  @NonNull
  public final NoScrollViewPager viewImgPager;

  @NonNull
  public final View viewTopBar;

  private ActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSpot, @NonNull LinearLayout noNet, @NonNull TextView tvGoto,
      @NonNull TextView tvSignFailed, @NonNull NoScrollViewPager viewImgPager,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.llBottom = llBottom;
    this.llSpot = llSpot;
    this.noNet = noNet;
    this.tvGoto = tvGoto;
    this.tvSignFailed = tvSignFailed;
    this.viewImgPager = viewImgPager;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout
    // params; the view is then added by hand. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in field order, and the first id that findViewById cannot find ends the block.
    // For example, if default_view and ll_bottom resolve but ll_spot does not, control skips the
    // return with id equal to R.id.ll_spot.
    missingId: {
      id = R.id.default_view;
      RelativeLayout defaultView = rootView.findViewById(id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_spot;
      LinearLayout llSpot = rootView.findViewById(id);
      if (llSpot == null) {
        break missingId;
      }

      id = R.id.no_net;
      LinearLayout noNet = rootView.findViewById(id);
      if (noNet == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_sign_failed;
      TextView tvSignFailed = rootView.findViewById(id);
      if (tvSignFailed == null) {
        break missingId;
      }

      id = R.id.view_img_pager;
      NoScrollViewPager viewImgPager = rootView.findViewById(id);
      if (viewImgPager == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The passed root itself must be a RelativeLayout; any other view type throws
      // ClassCastException here even when every child was found.
      return new ActivityStartBinding((RelativeLayout) rootView, defaultView, llBottom, llSpot,
          noNet, tvGoto, tvSignFailed, viewImgPager, viewTopBar);
    }
    // getResourceName gives the package-qualified "package:type/entry" name, so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

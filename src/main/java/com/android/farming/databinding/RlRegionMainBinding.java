/*
 * Binds the rl_region_main layout, a RelativeLayout root holding two images and a text label. The
 * inflate overloads create the tree and delegate to bind, which looks up each child by ID and
 * throws if any is absent, so the returned fields are all non-null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class RlRegionMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final ImageView ivRegionImg;

  @NonNull
  public final TextView tvRegion;

  private RlRegionMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRegion,
      @NonNull ImageView ivRegionImg, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.ivRegion = ivRegion;
    this.ivRegionImg = ivRegionImg;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlRegionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlRegionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; attachToParent
    // true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rl_region_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlRegionMainBinding bind(@NonNull View rootView) {
    // Lookups run iv_region, iv_region_img, tv_region; id keeps the failing one, so a missing
    // tv_region produces a message naming tv_region.
    int id;
    missingId: {
      id = R.id.iv_region;
      ImageView ivRegion = rootView.findViewById(id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.iv_region_img;
      ImageView ivRegionImg = rootView.findViewById(id);
      if (ivRegionImg == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      return new RlRegionMainBinding((RelativeLayout) rootView, ivRegion, ivRegionImg, tvRegion);
    }
    // Only reached by breaking out of the labeled block, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

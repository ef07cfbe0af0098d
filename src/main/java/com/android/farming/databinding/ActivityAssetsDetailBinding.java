/*
 * Wraps the assets detail layout, which exposes no child views, so the holder carries only its
 * LinearLayout root; inflate loads the layout and bind checks and casts that root.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityAssetsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAssetsDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsDetailBinding bind(@NonNull View rootView) {
    // In Java a cast of null to LinearLayout succeeds, so without this check a null root would be
    // stored and getRoot would return null despite its @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAssetsDetailBinding((LinearLayout) rootView);
  }
}

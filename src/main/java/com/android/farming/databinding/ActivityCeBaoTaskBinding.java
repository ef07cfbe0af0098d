/*
 * Binds the activity_ce_bao_task layout, rooted in a RelativeLayout, to a holder exposing a
 * LinearLayout and a ViewPager. inflate creates the view tree and delegates to bind. bind looks up
 * both children in order and constructs the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityCeBaoTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCeBaoTaskBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCeBaoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCeBaoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The addView below
    // attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ce_bao_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCeBaoTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_top is checked before viewpager, so if both are absent the error names ll_top.
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityCeBaoTaskBinding((RelativeLayout) rootView, llTop, viewpager);
    }
    // Reports the missing view by resource name instead of returning a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

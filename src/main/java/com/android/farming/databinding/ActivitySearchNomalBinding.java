/*
 * Wraps the activity_search_nomal layout; no child views are bound, so only its RelativeLayout
 * root is kept. inflate creates the tree and optionally attaches it, then passes it to bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivitySearchNomalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySearchNomalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNomalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_nomal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNomalBinding bind(@NonNull View rootView) {
    // The only validation in bind, because there are no child ids to look up and report on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new ActivitySearchNomalBinding((RelativeLayout) rootView);
  }
}

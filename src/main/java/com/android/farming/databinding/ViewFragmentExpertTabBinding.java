/*
 * Binds the seven required child views of the view_fragment_expert_tab layout, including a
 * CustomViewPager, to final fields of one object. inflate builds and optionally attaches the
 * layout, then calls bind. bind finds each child by id and either builds the object through the
 * private constructor or throws, naming the first missing view. The root is expected to be a
 * RelativeLayout.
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
import com.android.farming.widget.CustomViewPager;

public final class ViewFragmentExpertTabBinding implements ViewBinding {
  /**
   * Private root view, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final CustomViewPager viewCommunPager;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final View viewTopBar;

  private ViewFragmentExpertTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull CustomViewPager viewCommunPager,
      @NonNull LinearLayout viewTop, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewCommunPager = viewCommunPager;
    this.viewTop = viewTop;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentExpertTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentExpertTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; false keeps the inflater from attaching, so root is
    // the inflated view, not the parent.
    View root = inflater.inflate(R.layout.view_fragment_expert_tab, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ll_left, ll_right, tv_left, tv_right, view_commun_pager, view_top and view_top_bar in
   * that order, anywhere under rootView. If view_commun_pager is absent, the walk stops there with
   * id set to R.id.view_commun_pager, and later ids are never checked.
   */
  @NonNull
  public static ViewFragmentExpertTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labelled block, so a single break can skip the constructor call and reach the shared error
    // path.
    missingId: {
      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_commun_pager;
      CustomViewPager viewCommunPager = rootView.findViewById(id);
      if (viewCommunPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // All seven views are non-null here. The cast throws ClassCastException if the root is some
      // other type.
      return new ViewFragmentExpertTabBinding((RelativeLayout) rootView, llLeft, llRight, tvLeft,
          tvRight, viewCommunPager, viewTop, viewTopBar);
    }
    // Converts the failing id into its resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

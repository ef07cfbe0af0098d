/*
 * Wraps the view_distance_pop layout so callers get typed references to its close icon, seek bar,
 * title text, confirm text and root layout without repeated lookups. Both inflate methods end in
 * bind; a caller that already holds an inflated view calls bind directly. bind resolves each child
 * by id and builds an immutable holder, or throws naming the first id it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewDistancePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Holds the same object as the root, because bind assigns it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout viewPop;

  private ViewDistancePopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull SeekBar seekbar, @NonNull TextView tvDistanceTitle, @NonNull TextView tvSure,
      @NonNull RelativeLayout viewPop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.seekbar = seekbar;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvSure = tvSure;
    this.viewPop = viewPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDistancePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDistancePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is always false here; attachToParent takes
    // effect only through the addView below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.view_distance_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDistancePopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null test, so a break leaves id at the first missing
    // child; if only tv_sure is absent, the three earlier lookups pass and the message names
    // tv_sure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = (TextView) rootView.findViewById(id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      RelativeLayout viewPop = (RelativeLayout) rootView;

      return new ViewDistancePopBinding((RelativeLayout) rootView, ivClose, seekbar,
          tvDistanceTitle, tvSure, viewPop);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

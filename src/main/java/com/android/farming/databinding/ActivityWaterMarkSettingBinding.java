/*
 * Binds the watermark-setting layout to typed fields. inflate builds the tree from
 * R.layout.activity_water_mark_setting, bind looks up eight required views by id in a fixed order,
 * and the private constructor stores them with the LinearLayout root. Nothing here sets seek bar
 * ranges, listeners or adapters; the binding only hands the found views to the caller. bind throws
 * with the first missing id instead of returning a partial binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityWaterMarkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SeekBar seekbarShow;

  @NonNull
  public final TextView tvSize;

  /**
   * Declared as a plain View, so a view of any class under id view_color satisfies bind.
   */
  @NonNull
  public final View viewColor;

  private ActivityWaterMarkSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llColor, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekbar, @NonNull SeekBar seekbarShow,
      @NonNull TextView tvSize, @NonNull View viewColor) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llColor = llColor;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.seekbar = seekbar;
    this.seekbarShow = seekbarShow;
    this.tvSize = tvSize;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; when attachToParent is true
    // the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_water_mark_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // After any break, id holds the id being tried, so the message names that view; for example,
    // with seekbar and tv_size both absent, seekbar is reported because it is looked up first.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Typed as android.widget.ScrollView, so the view with this id must be that class or a
      // subclass, otherwise the assignment throws ClassCastException.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_show;
      SeekBar seekbarShow = rootView.findViewById(id);
      if (seekbarShow == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast needs a LinearLayout root.
      return new ActivityWaterMarkSettingBinding((LinearLayout) rootView, ivAdd, llColor,
          recyclerView, scrollView, seekbar, seekbarShow, tvSize, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

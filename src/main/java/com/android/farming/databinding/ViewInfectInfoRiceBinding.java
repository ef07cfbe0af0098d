/*
 * Binds the view_infect_info_rice layout to typed references for eight child views. inflate builds
 * the tree from that layout and calls bind, which finds each child by id in the order etime,
 * ll_data, ll_title, stime, tv_degree_title, tv_title2, tv_value2, tv_value3. It either returns a
 * binding holding all eight or throws naming the first one absent. Fields are final, and getRoot
 * returns the root that bind was given.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewInfectInfoRiceBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind requires it to be a LinearLayout because it casts before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etime;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView stime;

  @NonNull
  public final TextView tvDegreeTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Private so the only way to get an instance is through bind, which guarantees every argument is
   * non-null.
   */
  private ViewInfectInfoRiceBinding(@NonNull LinearLayout rootView, @NonNull TextView etime,
      @NonNull LinearLayout llData, @NonNull LinearLayout llTitle, @NonNull TextView stime,
      @NonNull TextView tvDegreeTitle, @NonNull TextView tvTitle2, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.etime = etime;
    this.llData = llData;
    this.llTitle = llTitle;
    this.stime = stime;
    this.tvDegreeTitle = tvDegreeTitle;
    this.tvTitle2 = tvTitle2;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfectInfoRiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfectInfoRiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the layout params. If attachToParent is
    // true, the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_infect_info_rice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfectInfoRiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view breaks out with id still naming it, skipping the lookups after it. Only a
    // fully successful pass returns from inside the block. For example, if stime is null, id
    // equals R.id.stime, and tv_degree_title, tv_title2, tv_value2 and tv_value3 go unchecked.
    missingId: {
      id = R.id.etime;
      TextView etime = rootView.findViewById(id);
      if (etime == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.stime;
      TextView stime = rootView.findViewById(id);
      if (stime == null) {
        break missingId;
      }

      id = R.id.tv_degree_title;
      TextView tvDegreeTitle = rootView.findViewById(id);
      if (tvDegreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout, even after every child
      // lookup succeeded.
      return new ViewInfectInfoRiceBinding((LinearLayout) rootView, etime, llData, llTitle, stime,
          tvDegreeTitle, tvTitle2, tvValue2, tvValue3);
    }
    // The id left over from the failed lookup becomes a package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_infect_info2 layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind, which looks up eight child views by id and
 * hands them, with the root, to the private constructor. bind throws rather than return a partial
 * result, so every binding holds all eight views. The fields never change after construction, and
 * getRoot returns the same root that bind received.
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

public final class ViewInfectInfo2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * top element must be one.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewInfectInfo2Binding(@NonNull LinearLayout rootView, @NonNull TextView etime,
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
  public static ViewInfectInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfectInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens in the branch below. When attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.view_infect_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfectInfo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block has one exit for failure. Each failed lookup breaks out with id still set
    // to that lookup's id, while success returns from inside the block, so the code after it runs
    // only on failure. For example, if etime is found but ll_data is not, id equals R.id.ll_data
    // and the six later lookups never run.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all eight
      // children were found.
      return new ViewInfectInfo2Binding((LinearLayout) rootView, etime, llData, llTitle, stime,
          tvDegreeTitle, tvTitle2, tvValue2, tvValue3);
    }
    // getResourceName gives the package:type/entry form, so the message names only the first view
    // in lookup order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the statistics detail layout to fourteen typed child references plus its LinearLayout
 * root. The path runs from inflate to bind to the private constructor. bind checks each id in
 * declaration order and stops at the first one it can't find, so a binding exists only when every
 * view in the list is present. Callers then read the public final fields directly, without further
 * lookups. Each instance belongs to exactly one inflated tree.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityStatisticsAllDetailActivtyBinding implements ViewBinding {
  /**
   * This is the value returned by getRoot. Callers add it to a container, or pass it to an
   * activity as its content, when the binding was not attached during inflation.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArea;

  /**
   * Like every field here, it is found anywhere below the root by findViewById, which searches all
   * descendants, so it need not be a direct child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDisContent;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llScoreDetail;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDisCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ScrollView viewContent;

  /**
   * The constructor only assigns fields. All null checks and the root cast happen in bind before
   * it is called, so the annotations on these parameters hold by construction.
   */
  private ActivityStatisticsAllDetailActivtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llContent, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llDisContent, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llScoreDetail, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvArea, @NonNull TextView tvCount,
      @NonNull TextView tvData, @NonNull TextView tvDisCount, @NonNull TextView tvScore,
      @NonNull ScrollView viewContent) {
    this.rootView = rootView;
    this.llArea = llArea;
    this.llContent = llContent;
    this.llCount = llCount;
    this.llDisContent = llDisContent;
    this.llScore = llScore;
    this.llScoreDetail = llScoreDetail;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvArea = tvArea;
    this.tvCount = tvCount;
    this.tvData = tvData;
    this.tvDisCount = tvDisCount;
    this.tvScore = tvScore;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsAllDetailActivtyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no layout parameters come from a container, and the
    // returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsAllDetailActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below covers the attach case, and bind
    // receives the inflated root itself either way.
    View root = inflater.inflate(R.layout.activity_statistics_all_detail_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsAllDetailActivtyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // There are fourteen lookups in a fixed order, so the error always names the earliest missing
    // id in this sequence, even if several are absent.
    missingId: {
      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_dis_content;
      LinearLayout llDisContent = rootView.findViewById(id);
      if (llDisContent == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_score_detail;
      LinearLayout llScoreDetail = rootView.findViewById(id);
      if (llScoreDetail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_dis_count;
      TextView tvDisCount = rootView.findViewById(id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_content;
      // This is the last lookup. Reaching the return means every id above resolved to a non-null
      // view of the declared type.
      ScrollView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root cast happens only here. A layout whose root is not a LinearLayout passes all
      // fourteen lookups and then fails with ClassCastException.
      return new ActivityStatisticsAllDetailActivtyBinding((LinearLayout) rootView, llArea,
          llContent, llCount, llDisContent, llScore, llScoreDetail, llTitle, recyclerView, tvArea,
          tvCount, tvData, tvDisCount, tvScore, viewContent);
    }
    // For example, if ll_area through tv_count are present but tv_data is absent, the block exits
    // with id set to R.id.tv_data. The message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the disease warning layout. Its root is a RelativeLayout holding a search button, two
 * EditTexts for a time range, a line chart, a RecyclerView, several LinearLayouts and TextViews, a
 * ConstraintLayout bar and an embedded no-data view. inflate creates the tree and calls bind,
 * which resolves the thirteen children by id in a fixed order. The embedded no-data view is not
 * stored as a plain View. Its root is passed to ViewNodataBinding.bind, so this holder exposes a
 * nested binding for that subtree. Construction either succeeds with every reference present or
 * throws before any holder exists.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ViewDiseaseWarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final EditText etTimeEnd;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llLoadingWarn;

  @NonNull
  public final LinearLayout llTitleDe;

  @NonNull
  public final LinearLayout llWarmResult;

  @NonNull
  public final LinearLayout llWarnTop;

  @NonNull
  public final RecyclerView recyclerViewWarn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarnTitle;

  @NonNull
  public final ConstraintLayout viewBar;

  /**
   * A nested binding rather than a View, so callers reach the no-data subtree's own children
   * through this field.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  /**
   * Private, so the only caller is bind, which passes views that have all been found and a nested
   * binding that has already been built.
   */
  private ViewDiseaseWarnBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSearch,
      @NonNull EditText etTime, @NonNull EditText etTimeEnd, @NonNull LineChart lineChart,
      @NonNull LinearLayout llLoadingWarn, @NonNull LinearLayout llTitleDe,
      @NonNull LinearLayout llWarmResult, @NonNull LinearLayout llWarnTop,
      @NonNull RecyclerView recyclerViewWarn, @NonNull TextView tvTime, @NonNull TextView tvWarnTitle,
      @NonNull ConstraintLayout viewBar, @NonNull ViewNodataBinding viewNodata) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etTime = etTime;
    this.etTimeEnd = etTimeEnd;
    this.lineChart = lineChart;
    this.llLoadingWarn = llLoadingWarn;
    this.llTitleDe = llTitleDe;
    this.llWarmResult = llWarmResult;
    this.llWarnTop = llWarnTop;
    this.recyclerViewWarn = recyclerViewWarn;
    this.tvTime = tvTime;
    this.tvWarnTitle = tvWarnTitle;
    this.viewBar = viewBar;
    this.viewNodata = viewNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiseaseWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiseaseWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only provides layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_disease_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiseaseWarnBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // id is written before each of the thirteen lookups, from btn_search through view_nodata. A
    // break therefore leaves id holding the first child that was not found. For example, if
    // line_chart is missing, id equals R.id.line_chart and none of the later lookups run.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.et_time_end;
      EditText etTimeEnd = rootView.findViewById(id);
      if (etTimeEnd == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_warn;
      LinearLayout llLoadingWarn = rootView.findViewById(id);
      if (llLoadingWarn == null) {
        break missingId;
      }

      id = R.id.ll_title_de;
      LinearLayout llTitleDe = rootView.findViewById(id);
      if (llTitleDe == null) {
        break missingId;
      }

      id = R.id.ll_warm_result;
      LinearLayout llWarmResult = rootView.findViewById(id);
      if (llWarmResult == null) {
        break missingId;
      }

      id = R.id.ll_warn_top;
      LinearLayout llWarnTop = rootView.findViewById(id);
      if (llWarnTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_warn;
      RecyclerView recyclerViewWarn = rootView.findViewById(id);
      if (recyclerViewWarn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warn_title;
      TextView tvWarnTitle = rootView.findViewById(id);
      if (tvWarnTitle == null) {
        break missingId;
      }

      id = R.id.view_bar;
      ConstraintLayout viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      // This lookup is typed as plain View because only its presence is checked here. The typed
      // access comes from the nested binding built next.
      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // Runs only after view_nodata was found. Whatever ViewNodataBinding.bind throws for its own
      // children is not caught here and leaves this method unchanged, so the missing-view message
      // below never covers that subtree.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      // The root is cast to RelativeLayout without a check, so a differently typed root throws
      // ClassCastException.
      return new ViewDiseaseWarnBinding((RelativeLayout) rootView, btnSearch, etTime, etTimeEnd,
          lineChart, llLoadingWarn, llTitleDe, llWarmResult, llWarnTop, recyclerViewWarn, tvTime,
          tvWarnTitle, viewBar, binding_viewNodata);
    }
    // Reached only after a break in the labelled block. The resource name of the stored id
    // identifies which of the thirteen direct lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

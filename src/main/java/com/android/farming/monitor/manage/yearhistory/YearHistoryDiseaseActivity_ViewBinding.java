/*
 * Wires YearHistoryDiseaseActivity to its layout: the constructor finds each required view by id
 * in source, casts it to the field's type and assigns it to the activity. It also attaches
 * debouncing click listeners to three views that forward to onViewClicked. unbind nulls the
 * assigned fields and detaches those listeners.
 */
package com.android.farming.monitor.manage.yearhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.github.mikephil.charting.charts.BarChart;

public class YearHistoryDiseaseActivity_ViewBinding<T extends YearHistoryDiseaseActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These three click views are kept only so that unbind can detach their listeners.
   */
  private View llSelectView;
  private View rlPlantviewView;
  private View rlDisviewView;

  @UiThread
  public YearHistoryDiseaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    View view;
    // ll_select is both a field and a click target, so it is looked up once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.barChartMore = Utils.findRequiredViewAsType(source, R.id.bar_chart_more, "field 'barChartMore'", BarChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llLegend = Utils.findRequiredViewAsType(source, R.id.ll_legend, "field 'llLegend'", LinearLayout.class);
    // The crop and disease views have no fields, so they are only found to receive listeners.
    view = Utils.findRequiredView(source, R.id.rl_plantview, "method 'onViewClicked'");
    rlPlantviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disview, "method 'onViewClicked'");
    rlDisviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.llSelect = null;
    target.text1 = null;
    target.text2 = null;
    target.barChart = null;
    target.barChartMore = null;
    target.recyclerView = null;
    target.tvUnit = null;
    target.llLegend = null;

    // Detaching listeners stops later clicks from reaching an activity whose fields are null.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    rlPlantviewView.setOnClickListener(null);
    rlPlantviewView = null;
    rlDisviewView.setOnClickListener(null);
    rlDisviewView = null;

    this.target = null;
  }
}

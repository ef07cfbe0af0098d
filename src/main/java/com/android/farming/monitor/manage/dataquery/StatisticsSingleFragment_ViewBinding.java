/*
 * Connects StatisticsSingleFragment's annotated view fields and its search-button click to views
 * in the inflated layout, and reverses this in unbind.
 */
package com.android.farming.monitor.manage.dataquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class StatisticsSingleFragment_ViewBinding<T extends StatisticsSingleFragment> implements Unbinder {
  protected T target;

  private View btnSearch;

  @UiThread
  public StatisticsSingleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.recyclerViewTotalList = Utils.findRequiredViewAsType(source, R.id.recycler_view_total_list, "field 'recyclerViewTotalList'", RecyclerView.class);
    target.recyclerViewTotalStatis = Utils.findRequiredViewAsType(source, R.id.recycler_view_total_statis, "field 'recyclerViewTotalStatis'", RecyclerView.class);
    target.tvTabInfo = Utils.findRequiredViewAsType(source, R.id.tv_tab_info, "field 'tvTabInfo'", TextView.class);
    target.tvSingleDate = Utils.findRequiredViewAsType(source, R.id.tv_single_date, "field 'tvSingleDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearch = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so one tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewTotalList = null;
    target.recyclerViewTotalStatis = null;
    target.tvTabInfo = null;
    target.tvSingleDate = null;

    // Removing the listener drops the view's reference to the fragment.
    btnSearch.setOnClickListener(null);
    btnSearch = null;

    this.target = null;
  }
}

/*
 * Connects StatisticsSingleFragment's @BindView fields and its btn_search click to the given view
 * tree, and unbind reverses every one of those links.
 */
package com.android.farming.monitor.manage.manahelp;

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

  private View view2131296346;

  @UiThread
  public StatisticsSingleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerViewTotalList = Utils.findRequiredViewAsType(source, R.id.recycler_view_total_list, "field 'recyclerViewTotalList'", RecyclerView.class);
    target.recyclerViewTotalStatis = Utils.findRequiredViewAsType(source, R.id.recycler_view_total_statis, "field 'recyclerViewTotalStatis'", RecyclerView.class);
    target.tvTabInfo = Utils.findRequiredViewAsType(source, R.id.tv_tab_info, "field 'tvTabInfo'", TextView.class);
    target.tvSingleDate = Utils.findRequiredViewAsType(source, R.id.tv_single_date, "field 'tvSingleDate'", TextView.class);
    // The click goes through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
    // clicks before calling onViewClicked.
    view2131296346 = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296346.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first. The views are set
    // to null and the listener removed so the fragment no longer holds the old view tree.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewTotalList = null;
    target.recyclerViewTotalStatis = null;
    target.tvTabInfo = null;
    target.tvSingleDate = null;

    view2131296346.setOnClickListener(null);
    view2131296346 = null;

    this.target = null;
  }
}

/*
 * Binds StatisticsCountryFragment's views from its inflated root and routes clicks on four tabs,
 * tv_cebao, tv_jianyi, tv_type1 and tv_type2, to onViewClicked. The constructor runs when the
 * fragment calls ButterKnife.bind in createView, so every field it sets is non-null from then
 * until unbind. The fragment's onDestroyView calls unbind, which nulls those fields again and
 * detaches the listeners.
 */
package com.android.farming.monitor.manage.dataquery;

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

public class StatisticsCountryFragment_ViewBinding<T extends StatisticsCountryFragment> implements Unbinder {
  protected T target;

  /**
   * These are kept so unbind can remove the listeners after the target fields are already null.
   */
  private View tvCebaoClickView;

  private View tvJianyiClickView;

  private View tvType1ClickView;

  private View tvType2ClickView;

  /**
   * A missing id, or a view of the wrong class, throws here during bind, naming the field and
   * method from the description string.
   */
  @UiThread
  public StatisticsCountryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The debouncing listener forwards the clicked view so onViewClicked can switch on its id, and
    // rapid repeat clicks are dropped before they reach it.
    view = Utils.findRequiredView(source, R.id.tv_cebao, "field 'tvCebao' and method 'onViewClicked'");
    target.tvCebao = Utils.castView(view, R.id.tv_cebao, "field 'tvCebao'", TextView.class);
    tvCebaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianyi, "field 'tvJianyi' and method 'onViewClicked'");
    target.tvJianyi = Utils.castView(view, R.id.tv_jianyi, "field 'tvJianyi'", TextView.class);
    tvJianyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_type and tv_all have no click handlers. tv_all being null after unbind is what the
    // fragment's late response handler checks.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    tvType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    tvType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling this.target before the fields makes a second unbind throw rather than reach the
    // already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment code that touches these views, such as a late network
    // response, must check for null first.
    target.tvCebao = null;
    target.tvJianyi = null;
    target.llType = null;
    target.tvAll = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.recyclerView = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvUnit = null;

    // Removing the listeners drops the anonymous classes holding target, so these views no longer
    // keep the fragment reachable.
    tvCebaoClickView.setOnClickListener(null);
    tvCebaoClickView = null;
    tvJianyiClickView.setOnClickListener(null);
    tvJianyiClickView = null;
    tvType1ClickView.setOnClickListener(null);
    tvType1ClickView = null;
    tvType2ClickView.setOnClickListener(null);
    tvType2ClickView = null;
  }
}

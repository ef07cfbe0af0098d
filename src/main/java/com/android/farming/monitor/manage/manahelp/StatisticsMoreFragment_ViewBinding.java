/*
 * Binds four views of a StatisticsMoreFragment layout into its fields and sends clicks on
 * btn_search to its no-argument onViewClicked. unbind clears those fields and the button's
 * listener, and a second call throws.
 */
package com.android.farming.monitor.manage.manahelp;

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

public class StatisticsMoreFragment_ViewBinding<T extends StatisticsMoreFragment> implements Unbinder {
  protected T target;

  private View view2131296346;

  @UiThread
  public StatisticsMoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    // btn_search has a click method but no field, so the view is kept only in the private field
    // that unbind uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296346 = view;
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
    // target is nulled at the end of unbind, so this check stops a second call before it touches
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDate = null;
    target.tvTitleName = null;
    target.llTitle = null;
    target.recyclerViewMore = null;

    view2131296346.setOnClickListener(null);
    view2131296346 = null;

    this.target = null;
  }
}

/*
 * Connects StatisticsMoreFragment to its layout: the constructor looks up four views by id and
 * stores them in the fragment's fields, then gives the search button a debounced listener that
 * calls onViewClicked. unbind reverses this by nulling those fields and removing the listener.
 * Calling unbind a second time throws IllegalStateException, because target has already been
 * cleared.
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

public class StatisticsMoreFragment_ViewBinding<T extends StatisticsMoreFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the search button so that unbind can detach its click listener.
   */
  private View view2131296373;

  @UiThread
  public StatisticsMoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and its
    // message names the quoted field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296373 = view;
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
    // Clearing target at the end makes this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvTitleName = null;
    target.llTitle = null;
    target.recyclerViewMore = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;

    this.target = null;
  }
}

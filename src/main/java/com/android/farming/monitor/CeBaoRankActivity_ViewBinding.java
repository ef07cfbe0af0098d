/*
 * Connects CeBaoRankActivity's annotated fields to views found by id in the given root view. It
 * attaches debouncing click listeners on the two tab views that forward to onViewClicked. unbind
 * clears those fields and listeners so the activity no longer refers to the views.
 */
package com.android.farming.monitor;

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

public class CeBaoRankActivity_ViewBinding<T extends CeBaoRankActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131297700;

  private View view2131297503;

  @UiThread
  public CeBaoRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_score_all, "field 'tvScoreAll' and method 'onViewClicked'");
    target.tvScoreAll = Utils.castView(view, R.id.tv_score_all, "field 'tvScoreAll'", TextView.class);
    view2131297700 = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_point, "field 'tvCountPoint' and method 'onViewClicked'");
    target.tvCountPoint = Utils.castView(view, R.id.tv_count_point, "field 'tvCountPoint'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is cleared at the end
    // of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScoreAll = null;
    target.tvCountPoint = null;
    target.llSort = null;
    target.llTitle = null;
    target.recyclerView = null;
    target.tvRank = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;

    this.target = null;
  }
}

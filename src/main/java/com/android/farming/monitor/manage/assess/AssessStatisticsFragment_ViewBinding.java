/*
 * Binds the statistics fragment's views. The constructor finds each required view in `source` by
 * id and stores it in the target's field. For four text views it also attaches a debouncing click
 * listener that forwards the clicked view to `target.onViewClicked`. Those four clickable views
 * are also kept in private fields, so `unbind` can detach their listeners after nulling the
 * target's fields. `unbind` must run at most once per binding: a second call finds `target`
 * already null and throws `IllegalStateException`.
 */
package com.android.farming.monitor.manage.assess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AssessStatisticsFragment_ViewBinding<T extends AssessStatisticsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so `unbind` can remove this view's click listener, since the target's own field is
   * nulled before the listeners are cleared.
   */
  private View tvImportView;

  private View tvNomalView;

  private View tvScoreSort1View;

  private View tvScoreSort2View;

  @UiThread
  public AssessStatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws with this description in the message, so
    // every id bound here must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    tvImportView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the previous one
    // has been handled, then calls `doClick` for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nomal, "field 'tvNomal' and method 'onViewClicked'");
    target.tvNomal = Utils.castView(view, R.id.tv_nomal, "field 'tvNomal'", TextView.class);
    tvNomalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_score_sort1, "field 'tvScoreSort1' and method 'onViewClicked'");
    target.tvScoreSort1 = Utils.castView(view, R.id.tv_score_sort1, "field 'tvScoreSort1'", TextView.class);
    tvScoreSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_sort2, "field 'tvScoreSort2' and method 'onViewClicked'");
    target.tvScoreSort2 = Utils.castView(view, R.id.tv_score_sort2, "field 'tvScoreSort2'", TextView.class);
    tvScoreSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; `this.target` is set to null only at the end of a successful
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvImport = null;
    target.tvNomal = null;
    target.llType = null;
    target.tvScoreSort1 = null;
    target.tvScoreSort2 = null;
    target.llSort = null;
    target.recyclerView = null;
    target.loadingProgress = null;

    // Removing the listeners drops their captured reference to `target`, so a view that outlives
    // the fragment does not keep it reachable.
    tvImportView.setOnClickListener(null);
    tvImportView = null;
    tvNomalView.setOnClickListener(null);
    tvNomalView = null;
    tvScoreSort1View.setOnClickListener(null);
    tvScoreSort1View = null;
    tvScoreSort2View.setOnClickListener(null);
    tvScoreSort2View = null;

    this.target = null;
  }
}

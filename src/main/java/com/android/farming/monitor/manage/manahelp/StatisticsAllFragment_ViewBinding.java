/*
 * Connects StatisticsAllFragment to its inflated layout. The constructor looks up each annotated
 * view by id in source, casts it into the fragment's field, and wires six clickable views to
 * onViewClicked; unbind reverses this. The constructor must run before the fragment touches any
 * bound field. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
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

public class StatisticsAllFragment_ViewBinding<T extends StatisticsAllFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps references to the six clickable views so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131297701;

  private View view2131297504;

  private View view2131297466;

  private View view2131297615;

  private View view2131297575;

  private View view2131297628;

  @UiThread
  public StatisticsAllFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_dis_count, "field 'tvDisCount'", TextView.class);
    target.tvCheckArea = Utils.findRequiredViewAsType(source, R.id.tv_check_area, "field 'tvCheckArea'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // For clickable views the lookup and the cast are split, so the same view object can be stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_score_sort, "field 'tvScoreSort' and method 'onViewClicked'");
    target.tvScoreSort = Utils.castView(view, R.id.tv_score_sort, "field 'tvScoreSort'", TextView.class);
    view2131297701 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, then forwards the click to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_sort, "field 'tvCountSort' and method 'onViewClicked'");
    target.tvCountSort = Utils.castView(view, R.id.tv_count_sort, "field 'tvCountSort'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_sort, "field 'tvAreaSort' and method 'onViewClicked'");
    target.tvAreaSort = Utils.castView(view, R.id.tv_area_sort, "field 'tvAreaSort'", TextView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_sort, "field 'tvNameSort' and method 'onViewClicked'");
    target.tvNameSort = Utils.castView(view, R.id.tv_name_sort, "field 'tvNameSort'", TextView.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nomal, "field 'tvNomal' and method 'onViewClicked'");
    target.tvNomal = Utils.castView(view, R.id.tv_nomal, "field 'tvNomal'", TextView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the fragment's onDestroyView calls unbind once for each
    // bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the view hierarchy the fragment would otherwise hold after its
    // view is destroyed.
    target.tvName = null;
    target.tvAllCount = null;
    target.tvDisCount = null;
    target.tvCheckArea = null;
    target.tvScore = null;
    target.title = null;
    target.recyclerView = null;
    target.tvScoreSort = null;
    target.tvCountSort = null;
    target.tvAreaSort = null;
    target.tvNameSort = null;
    target.llSort = null;
    target.tvImport = null;
    target.tvNomal = null;
    target.llType = null;

    // Listeners are cleared through the stored views, because the fragment's fields are already
    // null at this point.
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;

    // Clearing target makes any later unbind hit the guard above.
    this.target = null;
  }
}

/*
 * Sets up the ButterKnife bindings for MapActivity. The constructor finds six views by id and
 * stores them in the target's fields: a pager, two recycler views, two text views and a drawer
 * layout. It adds debounced click listeners to two more views that are not stored on the target.
 * Both listeners call onViewClicked with the clicked view, so the target tells them apart by that
 * view. The binding keeps its own references to those two views so unbind can remove their
 * listeners. unbind also nulls the six fields and the stored target.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.CustomViewPager;
import com.android.farming.widget.VerticalDrawerLayout;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  private View rlPlantView;

  private View rlDisView;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tv_plant, "field 'tvPlant'", TextView.class);
    target.tvDisname = Utils.findRequiredViewAsType(source, R.id.tv_disname, "field 'tvDisname'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", VerticalDrawerLayout.class);
    // Only a click listener is needed here, so the view is not cast to a type or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.rl_plantview, "method 'onViewClicked'");
    rlPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disview, "method 'onViewClicked'");
    rlDisView = view;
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.tvPlant = null;
    target.tvDisname = null;
    target.drawerLayout = null;

    // The listeners hold the target, so they are removed before the view references are cleared.
    rlPlantView.setOnClickListener(null);
    rlPlantView = null;
    rlDisView.setOnClickListener(null);
    rlDisView = null;

    this.target = null;
  }
}

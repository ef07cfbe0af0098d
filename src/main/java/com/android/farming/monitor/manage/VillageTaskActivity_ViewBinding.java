/*
 * Attaches VillageTaskActivity's header views and pager to the inflated layout. Taps on both
 * header menus go to onViewClicked, which receives the tapped view so the activity can tell the
 * menus apart by id. unbind clears the fields and listeners and may run only once.
 */
package com.android.farming.monitor.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class VillageTaskActivity_ViewBinding<T extends VillageTaskActivity> implements Unbinder {
  protected T target;

  private View viewLlMenu1;

  private View viewLlMenu2;

  @UiThread
  public VillageTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class; line1 and line2 must
    // be TextViews even though the activity only toggles their visibility.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_menu1, "method 'onViewClicked'");
    viewLlMenu1 = view;
    // Both menus share one handler; the debouncing listener ignores a second tap in the same
    // frame, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu2, "method 'onViewClicked'");
    viewLlMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.line1 = null;
    target.text2 = null;
    target.line2 = null;
    target.viewpager = null;
    target.llTop = null;

    // Both menu views are kept in fields only so their listeners can be removed here.
    viewLlMenu1.setOnClickListener(null);
    viewLlMenu1 = null;
    viewLlMenu2.setOnClickListener(null);
    viewLlMenu2 = null;

    this.target = null;
  }
}

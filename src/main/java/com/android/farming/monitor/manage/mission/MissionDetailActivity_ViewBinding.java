/*
 * Binds MissionDetailActivity's twelve display views into target fields and attaches debounced
 * click listeners to rl_menu1 and rl_menu2 that forward to onViewClicked. The two menu views have
 * no target field and are kept only in private fields so unbind can detach them. unbind nulls the
 * twelve fields, removes both listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.android.farming.monitor.manage.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MissionDetailActivity_ViewBinding<T extends MissionDetailActivity> implements Unbinder {
  protected T target;

  private View rlMenu1View;

  private View rlMenu2View;

  @UiThread
  public MissionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvSubCount = Utils.findRequiredViewAsType(source, R.id.tv_sub_count, "field 'tvSubCount'", TextView.class);
    target.tvNosubCount = Utils.findRequiredViewAsType(source, R.id.tv_nosub_count, "field 'tvNosubCount'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.rlMenu3 = Utils.findRequiredViewAsType(source, R.id.rl_menu3, "field 'rlMenu3'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Only a listener is needed here, so the view is kept privately rather than assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_menu1, "method 'onViewClicked'");
    rlMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu2, "method 'onViewClicked'");
    rlMenu2View = view;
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
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTab = null;
    target.tvDate = null;
    target.tvDescription = null;
    target.tvAllCount = null;
    target.tvSubCount = null;
    target.tvNosubCount = null;
    target.text1 = null;
    target.line1 = null;
    target.text2 = null;
    target.line2 = null;
    target.rlMenu3 = null;
    target.viewpager = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    rlMenu1View.setOnClickListener(null);
    rlMenu1View = null;
    rlMenu2View.setOnClickListener(null);
    rlMenu2View = null;

    this.target = null;
  }
}

/*
 * Connects the GPS tool activity to its layout. The constructor fills the two tab labels, their
 * underline views, the third menu item and the pager, then sends clicks on rl_menu1 and rl_menu2
 * through debounced listeners to the activity's onViewClicked. unbind clears those fields,
 * detaches both listeners and drops the target, and throws if the bindings were already cleared.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.CustomViewPager;

public class GpsToolActivity_ViewBinding<T extends GpsToolActivity> implements Unbinder {
  protected T target;

  private View view2131297260;

  private View view2131297261;

  @UiThread
  public GpsToolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing from source or the view is
    // not of the given class.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.rlMenu3 = Utils.findRequiredViewAsType(source, R.id.rl_menu3, "field 'rlMenu3'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    // The view reference is kept so unbind can later remove this menu's listener.
    view = Utils.findRequiredView(source, R.id.rl_menu1, "method 'onViewClicked'");
    view2131297260 = view;
    // Both menu items call the same method, which picks the tab by view id. Debouncing filters
    // rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu2, "method 'onViewClicked'");
    view2131297261 = view;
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
    // A null target marks bindings already cleared, so a repeat call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.line1 = null;
    target.text2 = null;
    target.line2 = null;
    target.rlMenu3 = null;
    target.mViewPager = null;

    // Each listener is removed before its view reference is cleared, so the menu views stop
    // calling the released activity.
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;

    this.target = null;
  }
}

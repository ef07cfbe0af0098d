/*
 * Wires TaskTypeActivity's layout to its fields and clicks. The constructor looks up each required
 * view under source and stores it on target. It then sends clicks on the message row and the three
 * menu rows to target.onViewClicked, passing the clicked view so one handler can tell them apart.
 * The four clickable views are also kept here so unbind can remove their listeners. unbind may run
 * only once: it nulls target and throws if called again.
 */
package com.android.farming.monitor;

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
import com.android.farming.widget.BadgeView;

public class TaskTypeActivity_ViewBinding<T extends TaskTypeActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. The three menu rows have
   * no matching field on the target.
   */
  private View rlMessageView;

  private View rlMenu1View;

  private View rlMenu2View;

  private View rlMenu3View;

  @UiThread
  public TaskTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type. A broken layout therefore fails at binding rather than later as a null.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.bageView = Utils.findRequiredViewAsType(source, R.id.bage_view, "field 'bageView'", BadgeView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.bageViewMessage = Utils.findRequiredViewAsType(source, R.id.bage_view_message, "field 'bageViewMessage'", BadgeView.class);
    // rl_message is both a field and a click target. It is fetched once as a plain View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu1, "method 'onViewClicked'");
    rlMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu2, "method 'onViewClicked'");
    rlMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu3, "method 'onViewClicked'");
    rlMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.text1 = null;
    target.line1 = null;
    target.text2 = null;
    target.bageView = null;
    target.line2 = null;
    target.text3 = null;
    target.line3 = null;
    target.bageViewMessage = null;
    target.rlMessage = null;

    // Each anonymous listener holds target. Removing the listeners stops the views from keeping
    // the unbound activity reachable.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlMenu1View.setOnClickListener(null);
    rlMenu1View = null;
    rlMenu2View.setOnClickListener(null);
    rlMenu2View = null;
    rlMenu3View.setOnClickListener(null);
    rlMenu3View = null;

    this.target = null;
  }
}

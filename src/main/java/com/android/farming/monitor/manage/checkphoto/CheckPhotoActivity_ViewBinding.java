/*
 * Connects CheckPhotoActivity's annotated fields and click handler to the views of its layout, and
 * undoes the connection on unbind. The constructor looks up each view by id, casts it to the
 * field's type, and gives the three menu containers click listeners that all call onViewClicked.
 * unbind clears the fields and detaches those listeners. The clickable views are kept in their own
 * fields so that unbind can reach rl_menu1 and rl_menu2, which have no field on the activity.
 */
package com.android.farming.monitor.manage.checkphoto;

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

public class CheckPhotoActivity_ViewBinding<T extends CheckPhotoActivity> implements Unbinder {
  protected T target;

  private View rlMenu3Click;

  private View rlMenu1Click;

  private View rlMenu2Click;

  /**
   * Every lookup is required. A missing id or a view of the wrong type makes Utils throw, with the
   * quoted field description in the message, so the layout must contain all nine ids used here.
   */
  @UiThread
  public CheckPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu3, "field 'rlMenu3' and method 'onViewClicked'");
    target.rlMenu3 = Utils.castView(view, R.id.rl_menu3, "field 'rlMenu3'", RelativeLayout.class);
    rlMenu3Click = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself through the
    // view's message queue, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked tells the menus apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_menu1, "method 'onViewClicked'");
    rlMenu1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu2, "method 'onViewClicked'");
    rlMenu2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once per binding: a second call finds target null and throws. Fields are nulled
   * so the activity no longer holds its views, and listeners are removed so the views no longer
   * reach the activity through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.line1 = null;
    target.text2 = null;
    target.line2 = null;
    target.text3 = null;
    target.line3 = null;
    target.rlMenu3 = null;
    target.viewpager = null;

    rlMenu3Click.setOnClickListener(null);
    rlMenu3Click = null;
    rlMenu1Click.setOnClickListener(null);
    rlMenu1Click = null;
    rlMenu2Click.setOnClickListener(null);
    rlMenu2Click = null;
  }
}

/*
 * Binds the About screen's views to an AboutActivity and sends taps on its call and protocol views
 * to the activity's onViewClicked. The constructor finds each required view inside the given root
 * view and assigns the text fields. It then attaches debounced click listeners. unbind undoes all
 * of this and can run only once per binding.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View tvCallView;

  /**
   * The activity has no field for the protocol view, so this reference is the only way unbind can
   * detach its listener.
   */
  private View tvProtocolView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_call is not in the layout. The description string names the
    // field and the method that need it in that error.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvEamil = Utils.findRequiredViewAsType(source, R.id.tv_eamil, "field 'tvEamil'", TextView.class);
    // The same local variable is reused here. tv_protocol only gets a click handler and is never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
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
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCall = null;
    target.tvCode = null;
    target.tvEamil = null;

    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;

    // Clearing target marks the binding as released, which is what the check at the top of unbind
    // tests for.
    this.target = null;
  }
}

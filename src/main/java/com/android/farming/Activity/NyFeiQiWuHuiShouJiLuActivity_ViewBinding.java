/*
 * ButterKnife view binding for NyFeiQiWuHuiShouJiLuActivity. The constructor finds each required
 * view in source, casts it and stores it in the activity's fields. It also attaches debounced
 * click listeners to the two time views that forward to onViewClicked. unbind reverses all of
 * this, and it must be called at most once per binding.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class NyFeiQiWuHuiShouJiLuActivity_ViewBinding<T extends NyFeiQiWuHuiShouJiLuActivity> implements Unbinder {
  protected T target;

  /**
   * The start_time view is kept here so that unbind can detach the listener added in the
   * constructor.
   */
  private View view2131297248;

  /**
   * The end_time view is kept for the same reason, to detach its listener in unbind.
   */
  private View view2131296460;

  @UiThread
  public NyFeiQiWuHuiShouJiLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131297248 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding the click to
    // target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_input is only bound to a field and gets no click handler.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here instead of failing
    // on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startTime = null;
    target.endTime = null;
    target.etInput = null;

    // Removing the anonymous listeners drops their captured reference to the activity.
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;

    this.target = null;
  }
}

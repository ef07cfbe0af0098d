/*
 * Routes clicks on the rl_back view to PopupPushActivity.onViewClicked and removes that listener
 * on unbind; no field of the activity is assigned.
 */
package com.android.farming.alicloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class PopupPushActivity_ViewBinding<T extends PopupPushActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener installed on it.
   */
  private View rlBackView;

  @UiThread
  public PopupPushActivity_ViewBinding(final T target, View source) {
    this.target = target;

    rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so
    // rapid repeated taps do not call onViewClicked several times.
    rlBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener removes the link from the view back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

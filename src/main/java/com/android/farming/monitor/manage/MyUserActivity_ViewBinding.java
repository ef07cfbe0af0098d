/*
 * Connects MyUserActivity's content container, its two tab labels and its tab row to the
 * activity's fields. Clicks on both labels are sent to onViewClicked. unbind reverses all of this
 * and may be called only once.
 */
package com.android.farming.monitor.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MyUserActivity_ViewBinding<T extends MyUserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still detach the listener after the target's tvCebao field has
   * been nulled.
   */
  private View cebaoView;

  private View jianyiView;

  @UiThread
  public MyUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.pagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pagerContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cebao, "field 'tvCebao' and method 'onViewClicked'");
    target.tvCebao = Utils.castView(view, R.id.tv_cebao, "field 'tvCebao'", TextView.class);
    cebaoView = view;
    // Both labels share one handler, which switches on the view id to know which tab was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianyi, "field 'tvJianyi' and method 'onViewClicked'");
    target.tvJianyi = Utils.castView(view, R.id.tv_jianyi, "field 'tvJianyi'", TextView.class);
    jianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of touching the
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagerContent = null;
    target.tvCebao = null;
    target.tvJianyi = null;
    target.llUserType = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    cebaoView.setOnClickListener(null);
    cebaoView = null;
    jianyiView.setOnClickListener(null);
    jianyiView = null;

    this.target = null;
  }
}

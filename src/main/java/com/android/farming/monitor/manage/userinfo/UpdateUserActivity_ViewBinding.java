/*
 * Connects UpdateUserActivity's view fields to views found in a source layout, and routes clicks
 * on the update button to the activity's onViewClicked. unbind reverses this by nulling the fields
 * and detaching the click listener, and it may run only once per binding.
 */
package com.android.farming.monitor.manage.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class UpdateUserActivity_ViewBinding<T extends UpdateUserActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  private View view2131296390;

  @UiThread
  public UpdateUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.tvNetid = Utils.findRequiredViewAsType(source, R.id.tv_netid, "field 'tvNetid'", TextView.class);
    target.tvNetname = Utils.findRequiredViewAsType(source, R.id.tv_netname, "field 'tvNetname'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", EditText.class);
    target.llNetname = Utils.findRequiredViewAsType(source, R.id.ll_netname, "field 'llNetname'", LinearLayout.class);
    view2131296390 = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not run twice for
    // one burst.
    view2131296390.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNetid = null;
    target.tvNetname = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvPass = null;
    target.llNetname = null;

    // Detaching the listener stops later taps from reaching the released activity.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;

    this.target = null;
  }
}

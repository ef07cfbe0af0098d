/*
 * Connects UpdateUserActivity's annotated fields and click handler to the inflated layout and
 * releases them again. The constructor assigns each view by id and wires the update button to
 * onViewClicked; unbind reverses this and can run only once.
 */
package com.android.farming.monitor.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class UpdateUserActivity_ViewBinding<T extends UpdateUserActivity> implements Unbinder {
  protected T target;

  private View viewBtnUpdate;

  @UiThread
  public UpdateUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, so layout mismatches fail at bind time.
    target.tvNetid = Utils.findRequiredViewAsType(source, R.id.tv_netid, "field 'tvNetid'", TextView.class);
    target.tvNetname = Utils.findRequiredViewAsType(source, R.id.tv_netname, "field 'tvNetname'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    viewBtnUpdate = view;
    // The debouncing listener ignores a second tap arriving in the same frame, so a quick double
    // tap does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNetid = null;
    target.tvNetname = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvPass = null;

    // The button is kept in a field only so its listener can be removed here.
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;

    this.target = null;
  }
}

/*
 * Binds a NyHuiShouZhuanYunShenQingActivity's views by resource id, among them the submit button,
 * whose clicks call the activity's onViewClicked(). unbind() nulls those fields and detaches the
 * click listener. It can run only once per binding.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

@SuppressWarnings("ALL")
public class NyHuiShouZhuanYunShenQingActivity_ViewBinding<T extends NyHuiShouZhuanYunShenQingActivity>
    implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind() can remove its listener after the target's field has been
   * cleared.
   */
  private View view2131296381;

  @UiThread
  public NyHuiShouZhuanYunShenQingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewContent =
        Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", CardView.class);
    target.llContent =
        Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The button is looked up first as a plain View, so the same instance can take the listener
    // and be cast into the field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296381 = view;
    // The debouncing listener passes a click on as doClick and holds back further clicks that come
    // in rapid succession, so one tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llKucun = Utils.findRequiredViewAsType(source, R.id.ll_kucun, "field 'llKucun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewContent = null;
    target.llContent = null;
    target.btnSubmit = null;
    target.llKucun = null;

    // Removing the listener stops the anonymous class from keeping the activity reachable through
    // the button.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;

    this.target = null;
  }
}

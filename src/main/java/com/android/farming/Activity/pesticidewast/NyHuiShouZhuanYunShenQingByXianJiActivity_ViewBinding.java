/*
 * Binds a NyHuiShouZhuanYunShenQingByXianJiActivity's content card, field container and submit
 * button by resource id. Clicks on the button go to onViewClicked(). unbind() nulls the three
 * fields and removes the click listener, and it can run only once per binding.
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
public class NyHuiShouZhuanYunShenQingByXianJiActivity_ViewBinding<T extends NyHuiShouZhuanYunShenQingByXianJiActivity>
    implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so unbind() can detach its listener after the target's field has been
   * cleared.
   */
  private View view2131296381;

  @UiThread
  public NyHuiShouZhuanYunShenQingByXianJiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewContent =
        Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", CardView.class);
    target.llContent =
        Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296381 = view;
    // Rapid repeat clicks are held back by the debouncing listener, so one tap makes one
    // onViewClicked call, which leads to one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Calling unbind() a second time throws here, because target was set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewContent = null;
    target.llContent = null;
    target.btnSubmit = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;

    this.target = null;
  }
}

/*
 * Connects a RecoveryOfPesticideWasteActivity to its layout using ButterKnife. The constructor
 * finds the content container and the submit button in the source view, stores them in the
 * activity's fields and sends submit clicks to onViewClicked. unbind clears those fields and the
 * click listener. The constructor must run before unbind, and unbind works only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class RecoveryOfPesticideWasteActivity_ViewBinding<T extends RecoveryOfPesticideWasteActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public RecoveryOfPesticideWasteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Kept so unbind can still remove the click listener after the activity's btnSubmit field is
    // set to null.
    btnSubmitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}

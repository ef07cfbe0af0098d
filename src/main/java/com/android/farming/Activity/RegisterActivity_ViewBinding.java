/*
 * Binds the registration form's tvFarmYes and tvFarmNo texts, the two radio buttons and the birth
 * and name fields from a source view onto the target activity. Taps on the birth field go to
 * onViewClicked, which takes no arguments here. unbind nulls those fields, detaches that one
 * listener and clears the target, and throws if it was already cleared.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View view2131296501;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvFarmYes = Utils.findRequiredViewAsType(source, R.id.tv_farm_yes, "field 'tvFarmYes'", TextView.class);
    target.tvFarmNo = Utils.findRequiredViewAsType(source, R.id.tv_farm_no, "field 'tvFarmNo'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    // The birth field is looked up as a plain view first, so the same view can be cast to EditText
    // for the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.et_birth, "field 'etBirth' and method 'onViewClicked'");
    target.etBirth = Utils.castView(view, R.id.et_birth, "field 'etBirth'", EditText.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since the birth field is the only view that calls this method.
        target.onViewClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFarmYes = null;
    target.tvFarmNo = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.etBirth = null;
    target.etName = null;

    // Only the birth field had a listener, so it is the only one to detach.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;

    this.target = null;
  }
}

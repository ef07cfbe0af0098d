/*
 * Binds AddMissionActivity's views by ID during ButterKnife.bind. Each of the nine clickable views
 * is looked up, cast into the matching target field, kept in a private field, and given a
 * debounced listener that forwards to onViewClicked. llRole is only assigned. unbind reverses this
 * by nulling the target fields, detaching each listener and clearing target, so a second call
 * throws IllegalStateException.
 */
package com.android.farming.monitor.manage.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AddMissionActivity_ViewBinding<T extends AddMissionActivity> implements Unbinder {
  /**
   * Held until unbind; its being null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Private copies of the clickable views let unbind detach listeners after the target's own
   * fields are nulled.
   */
  private View etTypeView;

  private View etTabView;

  private View etNameView;

  private View etStartView;

  private View etEndView;

  private View etDescriptionView;

  private View btnSendView;

  private View tvRole1View;

  private View tvRole2View;

  @UiThread
  public AddMissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onViewClicked'");
    target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", EditText.class);
    etTypeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // posted re-enable has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_tab, "field 'etTab' and method 'onViewClicked'");
    target.etTab = Utils.castView(view, R.id.et_tab, "field 'etTab'", EditText.class);
    etTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start, "field 'etStart' and method 'onViewClicked'");
    target.etStart = Utils.castView(view, R.id.et_start, "field 'etStart'", EditText.class);
    etStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end, "field 'etEnd' and method 'onViewClicked'");
    target.etEnd = Utils.castView(view, R.id.et_end, "field 'etEnd'", EditText.class);
    etEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description field is wired to onViewClicked as well, but that method's switch has no
    // branch acting on it, so its taps do nothing.
    view = Utils.findRequiredView(source, R.id.et_description, "field 'etDescription' and method 'onViewClicked'");
    target.etDescription = Utils.castView(view, R.id.et_description, "field 'etDescription'", EditText.class);
    etDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_role1, "field 'tvRole1' and method 'onViewClicked'");
    target.tvRole1 = Utils.castView(view, R.id.tv_role1, "field 'tvRole1'", TextView.class);
    tvRole1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_role2, "field 'tvRole2' and method 'onViewClicked'");
    target.tvRole2 = Utils.castView(view, R.id.tv_role2, "field 'tvRole2'", TextView.class);
    tvRole2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRole has no click handler, so it is only found and cast, and unbind just nulls it.
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the private views are nulled below and would fail on
    // reuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etType = null;
    target.etTab = null;
    target.etName = null;
    target.etStart = null;
    target.etEnd = null;
    target.etDescription = null;
    target.btnSend = null;
    target.tvRole1 = null;
    target.tvRole2 = null;
    target.llRole = null;

    // Detaching the listeners drops their references to target, so the activity is not kept alive
    // through its views.
    etTypeView.setOnClickListener(null);
    etTypeView = null;
    etTabView.setOnClickListener(null);
    etTabView = null;
    etNameView.setOnClickListener(null);
    etNameView = null;
    etStartView.setOnClickListener(null);
    etStartView = null;
    etEndView.setOnClickListener(null);
    etEndView = null;
    etDescriptionView.setOnClickListener(null);
    etDescriptionView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvRole1View.setOnClickListener(null);
    tvRole1View = null;
    tvRole2View.setOnClickListener(null);
    tvRole2View = null;

    this.target = null;
  }
}

/*
 * Finds seven views of the album-create layout inside the given root, stores them on the target
 * activity, and sends clicks on four of them to the activity's one onClick. Every lookup is
 * required, so the constructor fails at once if the layout lacks an id or holds a view of another
 * type. unbind undoes both steps and may run only once.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AlbumCreateActivity_ViewBinding<T extends AlbumCreateActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and the guard there checks for that null.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener, as are the other three View fields.
   */
  private View rlTypeView;

  private View btnSubmitView;

  private View tvReturnView;

  private View tvSaveView;

  @UiThread
  public AlbumCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    // The debouncing listener drops a rapid second tap. All four clickable views call the same
    // onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolSwitch = Utils.findRequiredViewAsType(source, R.id.tool_switch, "field 'toolSwitch'", Switch.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.rlType = null;
    target.btnSubmit = null;
    target.tvReturn = null;
    target.toolSwitch = null;
    target.tvType = null;
    target.tvSave = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referencing the activity.
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding that fills TaskTableUpdateActivity's view fields from its layout and routes
 * clicks on the submit, location and delete buttons to the activity's single onViewClicked. The
 * constructor does all lookups and listener setup at once. unbind clears the fields and listeners
 * and may run only once.
 */
package com.android.farming.monitor.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public class TaskTableUpdateActivity_ViewBinding<T extends TaskTableUpdateActivity> implements Unbinder {
  protected T target;

  /**
   * Views holding click listeners are kept so unbind can detach them; the location and delete
   * buttons are reachable only through these fields.
   */
  private View view2131296381;

  private View view2131296361;

  private View view2131296357;

  /**
   * Each required lookup throws if its id is missing from source or the view has the wrong type.
   */
  @UiThread
  public TaskTableUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'viewContent'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.View_tab, "field 'viewTab'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296381 = view;
    // All three buttons share one handler, so onViewClicked must branch on p0's id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewContent = null;
    target.gridView = null;
    target.viewTab = null;
    target.btnSubmit = null;
    target.llBottom = null;

    // Detaching listeners drops the anonymous classes that hold the target activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}

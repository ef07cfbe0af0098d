/*
 * Binds six EditText fields and a MyGridView from a source view onto the target activity. Taps on
 * the ll_call and ll_chart areas go to onViewClicked along with the tapped view. unbind nulls the
 * fields, detaches both listeners and clears the target; a second call throws
 * IllegalStateException.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public class RequireDetailActivity_ViewBinding<T extends RequireDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296837;

  private View view2131296840;

  @UiThread
  public RequireDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPlant = Utils.findRequiredViewAsType(source, R.id.et_plant, "field 'etPlant'", EditText.class);
    target.etVer = Utils.findRequiredViewAsType(source, R.id.et_ver, "field 'etVer'", EditText.class);
    target.etDesname = Utils.findRequiredViewAsType(source, R.id.et_desname, "field 'etDesname'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    // The two clickable areas have no activity fields; only the binding keeps them, so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both areas call the same method, which must tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "method 'onViewClicked'");
    view2131296840 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlant = null;
    target.etVer = null;
    target.etDesname = null;
    target.etArea = null;
    target.etAddress = null;
    target.gridView = null;
    target.etDes = null;

    // Fields are nulled first, then the listeners are removed, and the target is cleared last so a
    // repeated unbind hits the guard.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    this.target = null;
  }
}

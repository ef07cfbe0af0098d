/*
 * Binds eight views of the market publishing form onto an AddMarketSupplyActivity: the name,
 * quantity, price, description and type fields, plus the price row, quantity row and photo row. It
 * attaches no listeners, so unbind only clears those fields and then marks the binding as cleared.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AddMarketSupplyActivity_ViewBinding<T extends AddMarketSupplyActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is not in the layout or the view is not of the requested type, so
   * a layout missing any of these views fails here.
   */
  @UiThread
  public AddMarketSupplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etJiage = Utils.findRequiredViewAsType(source, R.id.et_jiage, "field 'etJiage'", EditText.class);
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", EditText.class);
    target.llJiage = Utils.findRequiredViewAsType(source, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.rlPohtoView = Utils.findRequiredViewAsType(source, R.id.rl_pohto, "field 'rlPohtoView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the end of unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etJiage = null;
    target.etMiaoshu = null;
    target.llJiage = null;
    target.etNum = null;
    target.llNum = null;
    target.etType = null;
    // Only the activity's fields are cleared here, because no click listeners were attached.
    target.rlPohtoView = null;

    this.target = null;
  }
}

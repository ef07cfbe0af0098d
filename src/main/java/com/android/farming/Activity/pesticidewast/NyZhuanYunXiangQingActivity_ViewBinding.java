/*
 * Binds seven views from the activity's layout, by id, into fields of the target activity, and
 * unbind() sets those fields back to null. The constructor must run before the fields are used,
 * and unbind() may run only once for each binding.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

/**
 * Keeps the target so unbind() knows whose fields to clear; it becomes null once the binding is
 * cleared.
 */
public class NyZhuanYunXiangQingActivity_ViewBinding<T extends NyZhuanYunXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyZhuanYunXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view has another
    // class, so the layout and these fields must change together.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.bohui_xinxi, "field 'cardView'", CardView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.xin_xi, "field 'textView'", TextView.class);
    target.bohui_shijian = Utils.findRequiredViewAsType(source, R.id.bohui_shijian, "field 'bohui_shijian'", CardView.class);
    target.zhuanyun = Utils.findRequiredViewAsType(source, R.id.zhuanyun, "field 'zhuanyun'", CardView.class);
    target.shi_jian = Utils.findRequiredViewAsType(source, R.id.shi_jian, "field 'shi_jian'", TextView.class);
    target.llKucun = Utils.findRequiredViewAsType(source, R.id.ll_kucun, "field 'llKucun'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, so each binding must be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.cardView = null;
    target.textView = null;
    target.bohui_shijian = null;
    target.zhuanyun = null;
    target.shi_jian = null;
    target.llKucun = null;

    this.target = null;
  }
}

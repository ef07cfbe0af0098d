/*
 * Binds eight views from the given root view onto fields of a NyHuiShouXiangQingActivity: one
 * list, two linear layouts, three cards and two text views. It looks each one up by resource id.
 * unbind() clears the same fields and the binding's own target reference, so a binding can be
 * cleared only once.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

@SuppressWarnings("ALL")
public class NyHuiShouXiangQingActivity_ViewBinding<T extends NyHuiShouXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyHuiShouXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, so the layout must contain every id listed here.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    // The cardView field is filled from R.id.bohui_xinxi, not from an id with the same name as the
    // field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.bohui_xinxi, "field 'cardView'", CardView.class);
    target.bohui_shijian = Utils.findRequiredViewAsType(source, R.id.bohui_shijian, "field 'bohui_shijian'", CardView.class);
    target.kucunxinxi = Utils.findRequiredViewAsType(source, R.id.kucunxinxi, "field 'kucunxinxi'", CardView.class);
    target.zhongliang = Utils.findRequiredViewAsType(source, R.id.zhongliang, "field 'zhongliang'", TextView.class);
    target.zhongliang2 = Utils.findRequiredViewAsType(source, R.id.zhongliang2, "field 'zhongliang2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.recyclerView = null;
    target.viewContent = null;
    target.cardView = null;
    target.bohui_shijian = null;
    target.kucunxinxi = null;
    target.zhongliang = null;
    target.zhongliang2 = null;

    // Dropping the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}

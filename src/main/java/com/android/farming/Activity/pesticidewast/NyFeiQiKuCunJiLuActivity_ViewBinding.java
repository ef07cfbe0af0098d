/*
 * Assigns each of NyFeiQiKuCunJiLuActivity's eight bound fields from views found in source, and
 * nulls them again in unbind. No click listeners are set, so no views are kept in fields here.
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

public class NyFeiQiKuCunJiLuActivity_ViewBinding<T extends NyFeiQiKuCunJiLuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyFeiQiKuCunJiLuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class.
    target.tvWeigh1 = Utils.findRequiredViewAsType(source, R.id.tv_weigh1, "field 'tvWeigh1'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'cardView1'", CardView.class);
    target.tvWeigh2 = Utils.findRequiredViewAsType(source, R.id.tv_weigh2, "field 'tvWeigh2'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", CardView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWeigh1 = null;
    target.tvNum1 = null;
    target.cardView1 = null;
    target.tvWeigh2 = null;
    target.tvNum2 = null;
    target.cardView2 = null;
    target.tvNodata = null;
    target.llNodata = null;

    // Clearing the target here is what makes a later unbind call fail the check above.
    this.target = null;
  }
}

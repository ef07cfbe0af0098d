/*
 * Connects the activity's bound fields and its two click handlers to the inflated layout, and
 * releases them again in unbind. The constructor looks up each required view, failing with the
 * given field or method description when one is absent. It routes clicks on jie_shou and bo_hui to
 * onViewClicked through DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears
 * every field and listener and may run only once.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class NyZhuanYunJieShouXiangQingActivity_ViewBinding<T extends NyZhuanYunJieShouXiangQingActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the jie_shou click listener.
   */
  private View view2131296764;

  /**
   * Kept so unbind can detach the bo_hui click listener.
   */
  private View view2131296332;

  @UiThread
  public NyZhuanYunJieShouXiangQingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.bohui_xinxi, "field 'cardView'", CardView.class);
    target.bohui_shijian = Utils.findRequiredViewAsType(source, R.id.bohui_shijian, "field 'bohui_shijian'", CardView.class);
    target.llKucun = Utils.findRequiredViewAsType(source, R.id.ll_kucun, "field 'llKucun'", LinearLayout.class);
    target.zhuanyun = Utils.findRequiredViewAsType(source, R.id.zhuanyun, "field 'zhuanyun'", CardView.class);
    view = Utils.findRequiredView(source, R.id.jie_shou, "method 'onViewClicked'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bo_hui, "method 'onViewClicked'");
    view2131296332 = view;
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
    // A second unbind throws here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.viewContent = null;
    target.llBottom = null;
    target.cardView = null;
    target.bohui_shijian = null;
    target.llKucun = null;
    target.zhuanyun = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}

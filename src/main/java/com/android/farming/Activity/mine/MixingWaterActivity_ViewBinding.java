/*
 * ButterKnife binding for MixingWaterActivity. The constructor looks up each view in source and
 * assigns it to the activity's fields. It also attaches debouncing click listeners to the two unit
 * tabs, and these forward to onViewClicked. unbind reverses this by nulling the fields, detaching
 * both listeners and dropping the target; a second unbind throws IllegalStateException. Each
 * required lookup fails if its id is absent from the inflated layout.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MixingWaterActivity_ViewBinding<T extends MixingWaterActivity> implements Unbinder {
  protected T target;

  /**
   * The tab views are kept so that unbind can remove the click listeners installed here.
   */
  private View view2131297781;

  private View view2131297782;

  @UiThread
  public MixingWaterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view type and names the field in its failure message.
    target.etBeiTop = Utils.findRequiredViewAsType(source, R.id.et_bei_top, "field 'etBeiTop'", EditText.class);
    target.etYaoTop = Utils.findRequiredViewAsType(source, R.id.et_yao_top, "field 'etYaoTop'", EditText.class);
    target.tvWaterTop1 = Utils.findRequiredViewAsType(source, R.id.tv_water_top1, "field 'tvWaterTop1'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvWaterTop2 = Utils.findRequiredViewAsType(source, R.id.tv_water_top2, "field 'tvWaterTop2'", TextView.class);
    target.etBeiBottom = Utils.findRequiredViewAsType(source, R.id.et_bei_bottom, "field 'etBeiBottom'", EditText.class);
    target.etWaterBottom = Utils.findRequiredViewAsType(source, R.id.et_water_bottom, "field 'etWaterBottom'", EditText.class);
    // tv_unit1 serves as both a field and a click source, so it is fetched once and then cast, and
    // that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_unit1, "field 'tvUnit1' and method 'onViewClicked'");
    target.tvUnit1 = Utils.castView(view, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the two tabs apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit2, "field 'tvUnit2' and method 'onViewClicked'");
    target.tvUnit2 = Utils.castView(view, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYaoBottom = Utils.findRequiredViewAsType(source, R.id.tv_yao_bottom, "field 'tvYaoBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etBeiTop = null;
    target.etYaoTop = null;
    target.tvWaterTop1 = null;
    target.tvCenter = null;
    target.tvWaterTop2 = null;
    target.etBeiBottom = null;
    target.etWaterBottom = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvYaoBottom = null;

    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;

    this.target = null;
  }
}

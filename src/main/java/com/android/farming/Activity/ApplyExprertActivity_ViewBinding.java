/*
 * Connects the activity's view fields and click handler to the inflated layout. The constructor
 * looks up each id in source, casts it to the field's type and stores it in the activity; Utils
 * throws if a required view is missing or has the wrong type. Three views also get a debouncing
 * click listener that forwards to onViewClicked. unbind reverses all of this and may be called
 * only once.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class ApplyExprertActivity_ViewBinding<T extends ApplyExprertActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * These three views are kept so unbind can detach their click listeners after the target's
   * fields are nulled.
   */
  private View etPlantView;

  private View btnApplyView;

  private View btnApplyAginView;

  @UiThread
  public ApplyExprertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // Views that are both a field and a click source are looked up once and then cast; the
    // description text names both uses in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.et_plant, "field 'etPlant' and method 'onViewClicked'");
    target.etPlant = Utils.castView(view, R.id.et_plant, "field 'etPlant'", EditText.class);
    etPlantView = view;
    // DebouncingOnClickListener ignores a second click that comes in quick succession, and
    // onViewClicked then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ScrollView.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_agin, "field 'btnApplyAgin' and method 'onViewClicked'");
    target.btnApplyAgin = Utils.castView(view, R.id.btn_apply_agin, "field 'btnApplyAgin'", Button.class);
    btnApplyAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'viewResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etName = null;
    target.etPlant = null;
    target.etUnit = null;
    target.etPosition = null;
    target.etDescription = null;
    target.btnApply = null;
    target.viewContent = null;
    target.etCountry = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvReson = null;
    target.llInfo = null;
    target.btnApplyAgin = null;
    target.loadingProgress = null;
    target.viewResult = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    etPlantView.setOnClickListener(null);
    etPlantView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnApplyAginView.setOnClickListener(null);
    btnApplyAginView = null;

    this.target = null;
  }
}

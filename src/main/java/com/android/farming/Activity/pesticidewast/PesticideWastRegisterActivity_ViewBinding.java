/*
 * Binds a PesticideWastRegisterActivity's fields to the views in its layout and hooks two buttons
 * to its click handler, then releases all of it on unbind. The constructor looks up each view by
 * id in the source layout, casts it and stores it on the target. The submit and apply-again
 * buttons both forward clicks to the target's onViewClicked. unbind clears every stored field and
 * both listeners, and can succeed only once per instance.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public class PesticideWastRegisterActivity_ViewBinding<T extends PesticideWastRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The view is kept here so unbind can still remove its listener after the target's btnSubmit
   * field has been set to null.
   */
  private View btnSubmitView;

  private View btnApplyAginView;

  /**
   * Each required lookup throws if the id is missing from source or the view has a different type,
   * and the quoted description goes into that error message.
   */
  @UiThread
  public PesticideWastRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so one
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_agin, "field 'btnApplyAgin' and method 'onViewClicked'");
    target.btnApplyAgin = Utils.castView(view, R.id.btn_apply_agin, "field 'btnApplyAgin'", Button.class);
    btnApplyAginView = view;
    // Both buttons route to the same onViewClicked and pass in the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'viewResult'", RelativeLayout.class);
    target.ivStatueImg = Utils.findRequiredViewAsType(source, R.id.iv_statue_img, "field 'ivStatueImg'", ImageView.class);
    target.tvStatueTxt = Utils.findRequiredViewAsType(source, R.id.tv_statue_txt, "field 'tvStatueTxt'", TextView.class);
    target.llStatue = Utils.findRequiredViewAsType(source, R.id.ll_statue, "field 'llStatue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSubmit = null;
    target.llContent = null;
    target.gridView = null;
    target.scrollView = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvReson = null;
    target.llInfo = null;
    target.btnApplyAgin = null;
    target.viewResult = null;
    target.ivStatueImg = null;
    target.tvStatueTxt = null;
    target.llStatue = null;

    // The listeners are cleared through the stored view references because the target's button
    // fields were nulled above.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnApplyAginView.setOnClickListener(null);
    btnApplyAginView = null;

    // Setting target to null last arms the already-cleared check for any later call.
    this.target = null;
  }
}

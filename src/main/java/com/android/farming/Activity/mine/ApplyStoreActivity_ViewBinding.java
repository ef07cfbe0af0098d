/*
 * Ties the views of an ApplyStoreActivity layout to that activity's fields and sends taps on nine
 * of those views to its onViewClicked methods, then undoes all of it in unbind. The constructor
 * finds each required view in source by id, casts it to the expected widget class and stores it on
 * the target. For every clickable view it also keeps the View in a private field, so that unbind
 * can detach the listener later. Construct once and unbind at most once: a second unbind throws
 * IllegalStateException.
 */
package com.android.farming.Activity.mine;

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

public class ApplyStoreActivity_ViewBinding<T extends ApplyStoreActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these nine private View fields holds one clickable view, assigned in the constructor,
   * so that unbind can remove its listener and drop the reference.
   */
  private View view2131296621;

  private View view2131296506;

  private View view2131296347;

  private View view2131297776;

  private View view2131296348;

  private View view2131297228;

  private View view2131296682;

  private View view2131296660;

  private View view2131296689;

  @UiThread
  public ApplyStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // The view is looked up once and reused, so the same instance is both stored on the target and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener drops rapid repeat taps. This one calls the no-argument
    // onViewClicked, so the activity handles the image tap in a separate method instead of
    // switching on a view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_country, "field 'etCountry' and method 'onViewClicked'");
    target.etCountry = Utils.castView(view, R.id.et_country, "field 'etCountry'", EditText.class);
    view2131296506 = view;
    // This view and the other clickable views below all pass the tapped view to
    // onViewClicked(View), which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    // tvType is bound as an EditText and is also clickable.
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", EditText.class);
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ScrollView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'viewResult'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_agin, "field 'btnApplyAgin' and method 'onViewClicked'");
    target.btnApplyAgin = Utils.castView(view, R.id.btn_apply_agin, "field 'btnApplyAgin'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next three are wired only for clicks; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_location, "method 'onViewClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "method 'onViewClicked'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the activity no longer holds views or listeners
   * after teardown.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The target is read into a local first, so the null check and the field clearing act on the
    // same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity does not keep views alive once it is unbound.
    target.tvName = null;
    target.image = null;
    target.rlImage = null;
    target.etCountry = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.etTel = null;
    target.etDescription = null;
    target.btnApply = null;
    target.tvType = null;
    target.viewContent = null;
    target.loadingProgress = null;
    target.viewResult = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvReson = null;
    target.llInfo = null;
    target.btnApplyAgin = null;

    // Each listener is removed before its reference is dropped. These fields are non-null only if
    // the constructor finished.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;

    // Cleared last; any later unbind call then fails the null check above.
    this.target = null;
  }
}

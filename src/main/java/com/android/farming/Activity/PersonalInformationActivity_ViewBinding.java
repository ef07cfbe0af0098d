/*
 * Wires PersonalInformationActivity's views and click handlers from an inflated view tree, and
 * undoes that wiring on unbind. The constructor looks up each id in source and stores the typed
 * view in the target's field. For the four clickable ids it also keeps the raw View here, so
 * unbind can detach its listener. unbind may run only once; a null target marks the cleared state.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a second unbind finds null and throws.
   */
  protected T target;

  private View ivHeadView;

  private View llGzView;

  private View llChartView;

  private View llQuanziView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_head is absent from source and uses the quoted text in its
    // message, so a layout without this id fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClickedhead'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener drops repeat clicks until the next frame, so a fast double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedhead();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivGz = Utils.findRequiredViewAsType(source, R.id.iv_gz, "field 'ivGz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gz, "field 'llGz' and method 'onViewClicked'");
    target.llGz = Utils.castView(view, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    llGzView = view;
    // ll_gz calls the no-argument onViewClicked, while ll_chart and ll_quanzi below call the
    // overload that takes the clicked view, which lets the activity tell those two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "field 'llChart' and method 'onViewClicked'");
    target.llChart = Utils.castView(view, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    llChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanzi, "field 'llQuanzi' and method 'onViewClicked'");
    target.llQuanzi = Utils.castView(view, R.id.ll_quanzi, "field 'llQuanzi'", LinearLayout.class);
    llQuanziView = view;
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

    // Clearing the target's fields lets the activity drop its view references; the listener
    // removal below matters too, because each anonymous listener captures target.
    target.ivHead = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvCity = null;
    target.ivGz = null;
    target.llGz = null;
    target.llChart = null;
    target.llQuanzi = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llGzView.setOnClickListener(null);
    llGzView = null;
    llChartView.setOnClickListener(null);
    llChartView = null;
    llQuanziView.setOnClickListener(null);
    llQuanziView = null;

    // Cleared last, so the null check at the top catches a repeated call.
    this.target = null;
  }
}

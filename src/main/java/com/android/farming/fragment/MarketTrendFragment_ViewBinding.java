/*
 * Wires a MarketTrendFragment's views and clicks. The constructor finds two views by id, casts
 * them to EditText and stores them in the target's tvType and tvData fields. It finds four further
 * views that are bound only for clicks. Clicks on all six views reach the target's single
 * onViewClicked method through debouncing listeners. unbind reverses this: it clears the two
 * fields, detaches every listener and drops each held view. A second call to unbind throws because
 * target is already null.
 */
package com.android.farming.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MarketTrendFragment_ViewBinding<T extends MarketTrendFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  private View tvTypeClickView;

  private View tvDataClickView;

  private View rlTypeClickView;

  private View r2TypeClickView;

  private View ivTypeClickView;

  private View ivDataClickView;

  @UiThread
  public MarketTrendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", EditText.class);
    // The view is also kept here so that unbind can still detach its listener after target.tvType
    // has been nulled.
    tvTypeClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls onViewClicked
    // once; the target tells the six views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", EditText.class);
    tvDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the three below have no field on the target, so only the click-view field
    // keeps a reference to them for unbind.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    rlTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r2_type, "method 'onViewClicked'");
    r2TypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type, "method 'onViewClicked'");
    ivTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_data, "method 'onViewClicked'");
    ivDataClickView = view;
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
    // Guards against a second unbind, which would otherwise hit the nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvData = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the target, alive after unbind.
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    tvDataClickView.setOnClickListener(null);
    tvDataClickView = null;
    rlTypeClickView.setOnClickListener(null);
    rlTypeClickView = null;
    r2TypeClickView.setOnClickListener(null);
    r2TypeClickView = null;
    ivTypeClickView.setOnClickListener(null);
    ivTypeClickView = null;
    ivDataClickView.setOnClickListener(null);
    ivDataClickView = null;

    this.target = null;
  }
}

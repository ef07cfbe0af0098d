/*
 * Binds QrCodeActivity's back button and image to its fields and routes clicks on both to
 * onClick(View), which receives the clicked view to tell them apart; unbind clears fields and
 * listeners once and throws if called again.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  private View rlBackView;

  private View imgTuView;

  @UiThread
  public QrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is both a field and a click target, so it is found as a View, cast to the field
    // type, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tu, "field 'imgTu' and method 'onClick'");
    target.imgTu = Utils.castView(view, R.id.img_tu, "field 'imgTu'", ImageView.class);
    imgTuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBack = null;
    target.imgTu = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgTuView.setOnClickListener(null);
    imgTuView = null;

    this.target = null;
  }
}

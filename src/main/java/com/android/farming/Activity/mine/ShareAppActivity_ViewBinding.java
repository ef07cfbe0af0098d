/*
 * ButterKnife binding for ShareAppActivity. It binds ivLogo and routes clicks on btn_share and
 * btn_save to the same onViewClicked, passing the clicked view so the activity receives which one
 * was pressed. unbind nulls ivLogo, removes both listeners and drops the target; a second call
 * throws IllegalStateException.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class ShareAppActivity_ViewBinding<T extends ShareAppActivity> implements Unbinder {
  protected T target;

  private View view2131296377;

  private View view2131296372;

  @UiThread
  public ShareAppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The buttons are not fields of the activity; only the binding holds them, so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296372 = view;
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

    target.ivLogo = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;

    this.target = null;
  }
}

/*
 * Looks up the QR login screen's views inside a source view and stores them on the target
 * activity's fields. It also routes clicks on the rlBack area, the login button and the tvQuxiao
 * text to the activity's onClick. The constructor must run before the activity uses those fields.
 * unbind undoes the work: it nulls the fields, detaches the three listeners and drops the target.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class QrCodeLoginActivity_ViewBinding<T extends QrCodeLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view itself so unbind can detach its listener later; the login button and
   * tvQuxiao get matching fields below.
   */
  private View view2131297230;

  private View view2131296362;

  private View view2131297675;

  @UiThread
  public QrCodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws an exception naming the quoted field
    // and method instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297230 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    view2131297675 = view;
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
    // A second unbind call hits this check and throws, because the target is cleared only at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBack = null;
    target.img = null;
    target.tvTitle = null;
    target.btnLogin = null;
    target.tvQuxiao = null;

    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;

    this.target = null;
  }
}

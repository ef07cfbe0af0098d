/*
 * Connects ShowWebViewImgActivity to its layout. It finds the webview field and the rl_back view
 * in source, and sends clicks on either to target.onViewClicked through debouncing listeners.
 * unbind undoes this by clearing the field, both listeners and the held views. It may run only
 * once, because a second call throws IllegalStateException.
 */
package com.android.farming.Activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class ShowWebViewImgActivity_ViewBinding<T extends ShowWebViewImgActivity> implements Unbinder {
  protected T target;

  private View webviewClickView;

  private View rlBackClickView;

  @UiThread
  public ShowWebViewImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.webview, "field 'webview' and method 'onViewClicked'");
    target.webview = Utils.castView(view, R.id.webview, "field 'webview'", WebView.class);
    webviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    webviewClickView.setOnClickListener(null);
    webviewClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;

    this.target = null;
  }
}

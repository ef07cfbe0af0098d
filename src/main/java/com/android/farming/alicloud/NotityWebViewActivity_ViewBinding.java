/*
 * Binds NotityWebViewActivity's web view and title text from the given root by id, and requires
 * both to exist with the expected types.
 */
package com.android.farming.alicloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class NotityWebViewActivity_ViewBinding<T extends NotityWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotityWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so calling unbind again throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvContentTitle = null;
  }
}

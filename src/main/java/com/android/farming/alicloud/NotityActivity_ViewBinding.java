/*
 * Links NotityActivity's web view, progress bar, title text and content container to their layout
 * ids, and fails at once if any of them is absent or of another type. unbind releases all four
 * references and rejects a second call by throwing IllegalStateException.
 */
package com.android.farming.alicloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class NotityActivity_ViewBinding<T extends NotityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it up front is what lets a repeated call be detected.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.loadingProgress = null;
    target.tvContentTitle = null;
    target.llContent = null;
  }
}

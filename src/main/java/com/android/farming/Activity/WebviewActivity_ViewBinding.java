/*
 * Connects WebviewActivity's annotated view fields to views inside a laid-out hierarchy and routes
 * clicks on the share and collect containers to onViewClicked. The constructor looks up each id
 * under source, casts it and assigns it into the target's field, and keeps the two clickable views
 * so unbind can detach their listeners. unbind nulls every bound field, removes both listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  protected T target;

  private View llShareView;

  private View llCollectView;

  @UiThread
  public WebviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // type; the description string names the field in that error.
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.llSharwwe = Utils.findRequiredViewAsType(source, R.id.ll_sharwwe, "field 'llSharwwe'", LinearLayout.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'ivSupport'", ImageView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    View view;
    // The description names both the field and the handler method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // Kept so unbind can remove this listener without looking the view up again.
    llShareView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and all field clearing use one reference while
    // this.target is reset only at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingProgress = null;
    target.llSharwwe = null;
    target.ivSc = null;
    target.llSc = null;
    target.ivSupport = null;
    target.tvSupport = null;
    target.tvReplyNum = null;
    target.viewContent = null;
    target.tvNodata = null;
    target.llSupport = null;
    target.llShare = null;
    target.llCollect = null;
    target.ivCollect = null;

    // Listeners are detached before the references are dropped so the views stop calling into the
    // activity.
    llShareView.setOnClickListener(null);
    llShareView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;

    this.target = null;
  }
}

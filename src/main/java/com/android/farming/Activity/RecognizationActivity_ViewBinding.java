/*
 * Finds the recognition screen's image, name text, list, top bar spacer and no-data views inside a
 * source view and assigns them to the target activity. Clicks on the picture and on the back icon
 * both go to onViewClicked, which tells them apart by view id. unbind clears those fields, removes
 * both listeners and drops the target; a second call throws.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class RecognizationActivity_ViewBinding<T extends RecognizationActivity> implements Unbinder {
  protected T target;

  private View view2131296734;

  private View view2131296665;

  @UiThread
  public RecognizationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // viewTopBar and llNodata are typed as plain View, so no type check is made for them.
    target.viewTopBar = Utils.findRequiredView(source, R.id.view_top_bar, "field 'viewTopBar'");
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    // The back icon is wired only to the click method, so the activity has no field for it; only
    // this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296665 = view;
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

    target.ivShow = null;
    target.tvName = null;
    target.recyclerView = null;
    target.viewTopBar = null;
    target.tvNodata = null;
    target.llNodata = null;

    // Listeners are removed before the fields are nulled, because the fields are the only way to
    // reach these views.
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;

    this.target = null;
  }
}

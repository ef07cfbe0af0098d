/*
 * Assigns PushMessageActivityActivity's recycler view, empty-state text and empty-state container
 * from the root view by id, requires each to exist with the stated type, and nulls them on unbind.
 */
package com.android.farming.alicloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class PushMessageActivityActivity_ViewBinding<T extends PushMessageActivityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PushMessageActivityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Runs during ButterKnife.bind in onCreate, so these fields are set before initView reads
    // them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}

/*
 * Connects NyBeiAnJiLuActivity's list, refresh layout and empty-state views to its inflated
 * layout. The constructor finds each view by id in source, checks its type and stores it in the
 * target, and unbind nulls those fields and the target. unbind can be called once per binding.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class NyBeiAnJiLuActivity_ViewBinding<T extends NyBeiAnJiLuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyBeiAnJiLuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view with id refresh must be a MaterialRefreshLayout, or the lookup fails and names the
    // field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvNodata = null;
    target.llNodata = null;

    // Clearing target last marks this binding as released.
    this.target = null;
  }
}

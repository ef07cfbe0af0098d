/*
 * Connects LimitUseActivity's recyclerView and refresh fields to views found by id in a source
 * view, and clears those fields again on unbind.
 */
package com.android.farming.Activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class LimitUseActivity_ViewBinding<T extends LimitUseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LimitUseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing either view fails here, when binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks this binding as already unbound, so a second unbind call throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refresh = null;

    this.target = null;
  }
}

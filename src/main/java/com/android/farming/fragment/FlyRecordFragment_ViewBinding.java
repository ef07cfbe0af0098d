/*
 * Binds FlyRecordFragment's list, empty-state text, empty-state container and image from the given
 * view. unbind() nulls them all and drops the target.
 */
package com.android.farming.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class FlyRecordFragment_ViewBinding<T extends FlyRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FlyRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing from the layout or has a different type, so
    // the fragment never gets a half-bound view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.ivNodata = null;

    // Dropping the target stops this binding from keeping the fragment reachable.
    this.target = null;
  }
}

/*
 * Binds the five generic-id views of a `UserInteractTab` from `source` and clears them on
 * `unbind`. Each lookup throws if its id is missing from `source`, and a second `unbind` throws
 * because `target` is already null.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class UserInteractTab_ViewBinding<T extends UserInteractTab> implements Unbinder {
  protected T target;

  @UiThread
  public UserInteractTab_ViewBinding(T target, View source) {
    // `target` is kept so `unbind` can later null the same five fields it sets here.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingProgress = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.mRefreshLayout = null;

    // Nulling `target` marks these bindings as cleared, so any later `unbind` call fails the check
    // above.
    this.target = null;
  }
}

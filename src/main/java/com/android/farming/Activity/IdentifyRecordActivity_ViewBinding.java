/*
 * Sets up the ButterKnife bindings for IdentifyRecordActivity. The constructor looks up the
 * recycler view, progress bar, no-data text, no-data layout and refresh layout in source by id and
 * stores them in the target's fields. findRequiredViewAsType throws if a view is absent or of the
 * wrong type. unbind sets those fields and the stored target to null, so a second unbind call
 * throws.
 */
package com.android.farming.Activity;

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

public class IdentifyRecordActivity_ViewBinding<T extends IdentifyRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IdentifyRecordActivity_ViewBinding(T target, View source) {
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingProgress = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}

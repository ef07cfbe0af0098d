/*
 * Binds the list, the no-data view and the refresh layout of NyAdminSiteActivity by id, and clears
 * them on unbind. The constructor assigns each field after a type-checked lookup. unbind sets the
 * fields to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class NyAdminSiteActivity_ViewBinding<T extends NyAdminSiteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyAdminSiteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the field's name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
    target.llNodata = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}

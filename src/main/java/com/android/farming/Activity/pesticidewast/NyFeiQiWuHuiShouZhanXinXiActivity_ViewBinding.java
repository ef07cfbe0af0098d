/*
 * Binds the receiving-unit activity's recycler view, no-data text and no-data layout for Butter
 * Knife: the constructor looks each one up by id in source and assigns it to target, and unbind
 * nulls them. A missing or mistyped view fails at bind time. unbind works only once; a second call
 * throws because target is already null.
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

public class NyFeiQiWuHuiShouZhanXinXiActivity_ViewBinding<T extends NyFeiQiWuHuiShouZhanXinXiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyFeiQiWuHuiShouZhanXinXiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}

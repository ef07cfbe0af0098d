/*
 * Binds the record activity's ten view fields for Butter Knife: the constructor finds each view by
 * id in source and assigns it to the target activity, and unbind releases them.
 * ButterKnife.bind(this) in the activity's onCreate must run before any of those fields is used.
 * unbind works only once, because a second call finds target already null and throws.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class NyFeiQiWuHuiShouJiLuActivity_ViewBinding<T extends NyFeiQiWuHuiShouJiLuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyFeiQiWuHuiShouJiLuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so layout mismatches surface at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_weight1, "field 'tvWeight1'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.zhuanyun = Utils.findRequiredViewAsType(source, R.id.zhuanyun, "field 'zhuanyun'", CardView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared before the fields are nulled, which is what lets this check detect a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvNodata = null;
    target.rlSearch = null;
    target.llNodata = null;
    target.tvWeight = null;
    target.tvCount = null;
    target.tvWeight1 = null;
    target.tvCount1 = null;
    target.zhuanyun = null;
  }
}

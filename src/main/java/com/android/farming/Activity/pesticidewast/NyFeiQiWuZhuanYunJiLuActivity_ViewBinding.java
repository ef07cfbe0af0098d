/*
 * ButterKnife view binding for the transport record activity. The constructor fills the activity's
 * eight @BindView fields from the given root view, and unbind sets them back to null. Each lookup
 * requires a view with that id and type to exist, so a layout without one fails at bind time
 * instead of leaving a null field.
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

public class NyFeiQiWuZhuanYunJiLuActivity_ViewBinding<T extends NyFeiQiWuZhuanYunJiLuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NyFeiQiWuZhuanYunJiLuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.zhuanyun = Utils.findRequiredViewAsType(source, R.id.zhuanyun, "field 'zhuanyun'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. It clears target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvNodata = null;
    target.rlSearch = null;
    target.llNodata = null;
    target.rlBack = null;
    target.tvWeight = null;
    target.zhuanyun = null;

    this.target = null;
  }
}

/*
 * Wires the activity's @BindView fields to views in the inflated layout and clears them again. The
 * constructor looks each id up with findRequiredViewAsType, which throws if a view is missing or
 * of the wrong type; unbind nulls every field and the stored target.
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

public class NyFeiQiWuZhuanYunJieShouJiLuActivity_ViewBinding<T extends NyFeiQiWuZhuanYunJieShouJiLuActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public NyFeiQiWuZhuanYunJieShouJiLuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Direct assignment works because these target fields are package-private and this class lives
    // in the same package.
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
    // A second unbind finds target already null and throws instead of clearing twice.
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

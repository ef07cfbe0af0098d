/*
 * Binds the twelve view fields of NyAdminSiteByCountryActivity from the inflated layout, and
 * clears them again. The constructor looks up each view by id with a type check and assigns it to
 * the matching package-visible field, so initView and the response callbacks can use the views
 * after ButterKnife.bind. unbind sets every field to null and then drops the target. A second call
 * therefore throws IllegalStateException, and the activity's view fields are null from then on.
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

public class NyAdminSiteByCountryActivity_ViewBinding<T extends NyAdminSiteByCountryActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field when the id is missing from the layout or
   * the view has another type, so the layout must define all twelve ids.
   */
  @UiThread
  public NyAdminSiteByCountryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_weight1, "field 'tvWeight1'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.zhuanyun = Utils.findRequiredViewAsType(source, R.id.zhuanyun, "field 'zhuanyun'", CardView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.llKucun2 = Utils.findRequiredViewAsType(source, R.id.ll_kucun2, "field 'llKucun2'", LinearLayout.class);
    target.llKucun = Utils.findRequiredViewAsType(source, R.id.ll_kucun, "field 'llKucun'", LinearLayout.class);
    target.tvWeight2 = Utils.findRequiredViewAsType(source, R.id.tv_weight2, "field 'tvWeight2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.rlSearch = null;
    target.tvWeight = null;
    target.tvCount = null;
    target.tvWeight1 = null;
    target.tvCount1 = null;
    target.zhuanyun = null;
    target.llNodata = null;
    target.llKucun2 = null;
    target.llKucun = null;
    target.tvWeight2 = null;

    this.target = null;
  }
}

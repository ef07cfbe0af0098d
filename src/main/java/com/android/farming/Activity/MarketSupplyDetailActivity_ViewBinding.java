/*
 * Binds the view fields of MarketSupplyDetailActivity that carry @BindView from the inflated
 * layout, and clears them again. The constructor looks up each id in source and casts it to the
 * declared type, and fails if a view is missing or of the wrong type. unbind nulls the same seven
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MarketSupplyDetailActivity_ViewBinding<T extends MarketSupplyDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarketSupplyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This runs inside ButterKnife.bind in onCreate, after setContentView, so these fields are set
    // before initView and initData read them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvTitle'", TextView.class);
    target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_ProductTotalPrice, "field 'tvProductTotalPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvProductTotalPrice = null;
    target.tvContent = null;
    target.llPrice = null;
    target.tvNumTitle = null;
    target.tvNum = null;
    target.ivV = null;

    this.target = null;
  }
}

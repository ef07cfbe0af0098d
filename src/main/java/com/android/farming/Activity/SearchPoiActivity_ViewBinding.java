/*
 * Binds views of the SearchPoiActivity layout to the activity's fields and sends clicks on its
 * three clickable views to onViewClicked. The constructor looks up each id in source, casts where
 * a field is assigned, and keeps each clickable view so unbind can detach its listener. unbind
 * clears the fields and listeners and can run once; a second call throws.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class SearchPoiActivity_ViewBinding<T extends SearchPoiActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what the unbind guard checks.
   */
  protected T target;

  /**
   * Clickable views kept so unbind can remove their listeners; rl_back_searh has no field on the
   * activity.
   */
  private View ivSearchView;

  private View ivClearView;

  private View rlBackSearchView;

  @UiThread
  public SearchPoiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // findRequiredView throws if iv_search is missing; castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener lets one click of a rapid double tap reach onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rl_search_view, "field 'rlSearchView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view in the search overlay only needs its click routed, so no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.rl_back_searh, "method 'onViewClicked'");
    rlBackSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the end of this method clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.progress = null;
    target.ivSearch = null;
    target.etKey = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.rlSearchView = null;
    target.ivClear = null;

    // The listeners capture target, so they are detached before the view references are dropped,
    // leaving the activity unreachable through these views.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlBackSearchView.setOnClickListener(null);
    rlBackSearchView = null;

    this.target = null;
  }
}

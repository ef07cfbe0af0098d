/*
 * Binds the views of an ExcelListActivity to its fields and clears them again. The constructor
 * finds each required view by id in the source view, stores it on the target, and routes clicks on
 * the clear icon to the target's onViewClicked through a debouncing listener. unbind reverses all
 * of this and drops the target.
 */
package com.android.farming.monitor.importpoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class ExcelListActivity_ViewBinding<T extends ExcelListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivClear so that unbind can still detach the click listener after that
   * field has been set to null.
   */
  private View ivClearView;

  @UiThread
  public ExcelListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already released, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.tvKey = null;
    target.ivClear = null;
    target.rlSearch = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;

    this.target = null;
  }
}

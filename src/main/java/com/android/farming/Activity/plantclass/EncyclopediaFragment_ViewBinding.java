/*
 * Looks up the refresh layout under the fragment's root view, stores it in the fragment, and on a
 * single allowed unbind nulls that field and the stored target.
 */
package com.android.farming.Activity.plantclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class EncyclopediaFragment_ViewBinding<T extends EncyclopediaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EncyclopediaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;

    this.target = null;
  }
}

/*
 * Looks up each view that `PhotoFragment` declares with `@BindView` in the inflated layout and
 * stores it into the matching field, then clears those fields again on `unbind`.
 * `PhotoFragment.createView` obtains this object through `ButterKnife.bind`, and `onDestroyView`
 * calls `unbind`.
 */
package com.android.farming.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class PhotoFragment_ViewBinding<T extends PhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // `tvWidth` is declared as a plain `View`, so no type cast is checked here.
    target.tvWidth = Utils.findRequiredView(source, R.id.tv_width, "field 'tvWidth'");
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing `this.target` at the end makes a second `unbind` throw the `IllegalStateException`
    // below, rather than silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingProgress = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.tvDate = null;
    target.tvWidth = null;
    target.recyclerViewPhoto = null;

    this.target = null;
  }
}

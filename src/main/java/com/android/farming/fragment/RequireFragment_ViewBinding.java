/*
 * Binds `RequireFragment`'s annotated views from the inflated layout and routes clicks on the add
 * button to `onViewClicked`. `unbind` nulls the fields and removes that click listener. A second
 * call to `unbind` throws.
 */
package com.android.farming.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public class RequireFragment_ViewBinding<T extends RequireFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from `target.ivAdd` so the click listener can still be removed after `target` is
   * cleared.
   */
  private View ivAddView;

  @UiThread
  public RequireFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    View view;
    // Looked up as a plain `View` first, because the same view serves both the field and the click
    // binding; `castView` then checks it is an `ImageView`.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // `DebouncingOnClickListener` ignores repeat clicks that arrive before the previous one has
    // been handled, so a double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.loadingProgress = null;
    target.ivAdd = null;

    // Removing the listener stops a click on a retained view from calling into a fragment whose
    // bindings are gone.
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    this.target = null;
  }
}

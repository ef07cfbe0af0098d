/*
 * Binds SavedTaskFragment's list and submit button to its fields. The constructor stores
 * recycler_view and btn_submit_all on the fragment and sends debounced button taps to
 * onViewClicked with no arguments. unbind clears both fields and the listener, and throws if
 * called a second time.
 */
package com.android.farming.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class SavedTaskFragment_ViewBinding<T extends SavedTaskFragment> implements Unbinder {
  protected T target;

  private View btnSubmitAllView;

  @UiThread
  public SavedTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button is fetched once as a View, cast for the field and kept in btnSubmitAllView. This
    // lets unbind remove the listener that captures target.
    view = Utils.findRequiredView(source, R.id.btn_submit_all, "field 'btnSubmitAll' and method 'onViewClicked'");
    target.btnSubmitAll = Utils.castView(view, R.id.btn_submit_all, "field 'btnSubmitAll'", Button.class);
    btnSubmitAllView = view;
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
    target.btnSubmitAll = null;

    btnSubmitAllView.setOnClickListener(null);
    btnSubmitAllView = null;

    this.target = null;
  }
}

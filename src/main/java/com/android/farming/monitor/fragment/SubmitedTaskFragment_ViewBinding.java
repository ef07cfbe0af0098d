/*
 * Binds SubmitedTaskFragment's date total text, search button and list to the fragment's fields.
 * Debounced search taps go to onViewClicked with no arguments. Construction throws if any of the
 * three ids is missing or has the wrong view type. unbind clears the fields and the button
 * listener, and may run only once because it nulls target and throws on a repeat call.
 */
package com.android.farming.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class SubmitedTaskFragment_ViewBinding<T extends SubmitedTaskFragment> implements Unbinder {
  protected T target;

  private View btnSearchView;

  @UiThread
  public SubmitedTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDateTotal = Utils.findRequiredViewAsType(source, R.id.tv_date_total, "field 'tvDateTotal'", TextView.class);
    // The search button is both a field and a click target. It is looked up once, cast for the
    // field and kept in btnSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDateTotal = null;
    target.btnSearch = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to target, so a button that outlives the fragment
    // does not keep the fragment reachable.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}

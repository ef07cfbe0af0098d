/*
 * Sets up the ButterKnife binding for LearnActivity's search bar. The constructor finds the
 * ll_search view, stores it in the target's llSearch field and adds a debounced click listener
 * that calls onViewClicked. It also keeps its own reference, llSearchView, so that unbind can
 * remove the listener after clearing the target field.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class LearnActivity_ViewBinding<T extends LearnActivity> implements Unbinder {
  protected T target;

  private View llSearchView;

  @UiThread
  public LearnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;

    // The listener holds the target, so it is removed before this reference is dropped.
    llSearchView.setOnClickListener(null);
    llSearchView = null;

    this.target = null;
  }
}

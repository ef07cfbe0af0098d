/*
 * Binds MoreNewsActivity's search layout and sends its clicks to onViewClicked through a
 * debouncing listener. The clicked view is kept in a field so that unbind can remove the listener
 * before it drops the references.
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

public class MoreNewsActivity_ViewBinding<T extends MoreNewsActivity> implements Unbinder {
  protected T target;

  /**
   * The listener set on this view captures target, so unbind clears the listener to stop the view
   * from keeping the activity reachable.
   */
  private View view2131296979;

  @UiThread
  public MoreNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131296979 = view;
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

    view2131296979.setOnClickListener(null);
    view2131296979 = null;

    this.target = null;
  }
}

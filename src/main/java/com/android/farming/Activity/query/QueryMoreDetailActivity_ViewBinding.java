// Written as ButterKnife's annotation processor would generate it (no processor runs in this build).
package com.android.farming.Activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class QueryMoreDetailActivity_ViewBinding<T extends QueryMoreDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QueryMoreDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Binds llView, a LinearLayout with id R.id.ll_view; a missing id or another view type throws
    // with the field name.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind(), once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llView = null;

    // Releasing target ends this binding; it keeps no other reference to the activity.
    this.target = null;
  }
}

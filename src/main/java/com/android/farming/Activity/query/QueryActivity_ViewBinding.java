// Written as ButterKnife's annotation processor would generate it (no processor runs in this build).
package com.android.farming.Activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class QueryActivity_ViewBinding<T extends QueryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: if either id is missing or has the wrong type, the lookup throws
    // with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // recyclerView is set before this line, so a missing progress bar throws after the list is
    // already bound.
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat unbind() calls throw because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingProgress = null;

    this.target = null;
  }
}

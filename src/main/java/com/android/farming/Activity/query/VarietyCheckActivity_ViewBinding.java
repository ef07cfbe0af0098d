// Written as ButterKnife's annotation processor would generate it (no processor runs in this build).
package com.android.farming.Activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class VarietyCheckActivity_ViewBinding<T extends VarietyCheckActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VarietyCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming recyclerView, when the layout has no R.id.recycler_view or it is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind() runs twice, since target is null after the first run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view field first, then this binding's own target reference.
    target.recyclerView = null;

    this.target = null;
  }
}

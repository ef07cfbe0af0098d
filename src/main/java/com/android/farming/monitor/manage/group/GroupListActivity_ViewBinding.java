// Written as ButterKnife's annotation processor would generate it (no processor runs in this build).
package com.android.farming.monitor.manage.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

/**
 * Binds GroupListActivity's recyclerView and viewNoin from source and sets them to null again on
 * unbind.
 */
public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // viewNoin must be a LinearLayout under R.id.view_noin; if the view is absent or of another
    // type, binding fails here.
    target.viewNoin = Utils.findRequiredViewAsType(source, R.id.view_noin, "field 'viewNoin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.viewNoin = null;

    this.target = null;
  }
}

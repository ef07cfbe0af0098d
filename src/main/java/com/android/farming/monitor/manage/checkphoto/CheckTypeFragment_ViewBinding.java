/*
 * Binds a CheckTypeFragment's progress bar and RecyclerView from an inflated layout, and later
 * releases them. The constructor must run before those fields are used, and unbind may run only
 * once.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class CheckTypeFragment_ViewBinding<T extends CheckTypeFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from the source view or has the wrong class, so a bad
   * layout fails at bind time.
   */
  @UiThread
  public CheckTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.rlViewRight = Utils.findRequiredViewAsType(source, R.id.rl_view_right, "field 'rlViewRight'", RecyclerView.class);
  }

  /**
   * Nulling this.target first makes a second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgress = null;
    target.rlViewRight = null;
  }
}

// Written as ButterKnife's annotation processor would generate it (no processor runs in this build).
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

/**
 * Binds only tv_show_gps into FarmingMapActivity.tvShowGps. unbind clears it, and a second unbind
 * throws.
 */
public class FarmingMapActivity_ViewBinding<T extends FarmingMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FarmingMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_show_gps is missing from the layout or is not a TextView.
    target.tvShowGps = Utils.findRequiredViewAsType(source, R.id.tv_show_gps, "field 'tvShowGps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShowGps = null;

    this.target = null;
  }
}

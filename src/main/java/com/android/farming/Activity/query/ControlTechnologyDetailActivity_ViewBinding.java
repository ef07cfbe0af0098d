/*
 * Binds the name, content, detail list, progress bar and scroll container of the control-technique
 * detail screen into the target activity, throwing if any id is missing or has the wrong view
 * type. unbind nulls those five fields and the stored target, and throws if called a second time.
 */
package com.android.farming.Activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class ControlTechnologyDetailActivity_ViewBinding<T extends ControlTechnologyDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ControlTechnologyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCentent = Utils.findRequiredViewAsType(source, R.id.tv_centent, "field 'tvCentent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears the target, so any further call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvCentent = null;
    target.recyclerView = null;
    target.loadingProgress = null;
    target.scrollView = null;

    // Releasing the target frees the activity and marks this binding as spent.
    this.target = null;
  }
}

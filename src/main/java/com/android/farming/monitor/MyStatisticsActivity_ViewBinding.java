/*
 * Connects MyStatisticsActivity's five annotated view fields to views found by id in the given
 * root. unbind sets them back to null.
 */
package com.android.farming.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MyStatisticsActivity_ViewBinding<T extends MyStatisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyStatisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing or the view has the
    // wrong type.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStart = null;
    target.tvEnd = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.viewContent = null;

    // Dropping target last means a repeated call hits the check above.
    this.target = null;
  }
}

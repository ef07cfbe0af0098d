/*
 * Assigns four views found in `source` to the activity's fields. `unbind` nulls those fields and
 * then the stored target, so a second `unbind` throws `IllegalStateException`.
 */
package com.android.farming.monitor.manage.assess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MyAssessActivity_ViewBinding<T extends MyAssessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAssessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws with a message naming the field if the id is missing or the
    // view is of another class, so the layout must contain all four views.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.llTitle = null;
    target.recyclerView = null;
    target.tvData = null;

    this.target = null;
  }
}

/*
 * Binds the crop-planting screen's list, add icon, loading overlay and add row to the activity,
 * and forwards clicks on the add row to its onViewClicked(). unbind() may run only once; it nulls
 * those fields and removes the row's listener.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class CropPlantingActivity_ViewBinding<T extends CropPlantingActivity> implements Unbinder {
  protected T target;

  private View llAddClickTarget;

  @UiThread
  public CropPlantingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.addCom = Utils.findRequiredViewAsType(source, R.id.add_com, "field 'addCom'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClickTarget = view;
    // The debounced listener calls the no-argument onViewClicked(), which matches the activity's
    // method signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addCom = null;
    target.loading = null;
    target.llAdd = null;

    // Removing the listener drops the anonymous handler that still references the activity.
    llAddClickTarget.setOnClickListener(null);
    llAddClickTarget = null;
  }
}

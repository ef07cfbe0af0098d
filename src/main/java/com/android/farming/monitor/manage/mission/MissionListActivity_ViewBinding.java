/*
 * Generated ButterKnife binding that fills MissionListActivity's view fields from the inflated
 * layout. Taps on the add icon reach onViewClicked through a debouncing listener. unbind nulls
 * those fields, detaches the listener and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.android.farming.monitor.manage.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MissionListActivity_ViewBinding<T extends MissionListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View ivAddView;

  @UiThread
  public MissionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookups fail when the id is missing from the layout, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A non-null target marks a live binding; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivAdd = null;
    target.loadingProgress = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;

    this.target = null;
  }
}

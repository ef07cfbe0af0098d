/*
 * Binds IdentifyMapActivity's annotated fields to views found in a source view and routes clicks
 * on four views to onViewClicked(). The constructor does the lookups and installs debouncing click
 * listeners, keeping each clicked view in a field so that unbind() can detach its listener.
 * unbind() nulls the activity's view fields and can succeed only once.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

public class IdentifyMapActivity_ViewBinding<T extends IdentifyMapActivity> implements Unbinder {
  protected T target;

  /**
   * view2131297871, view2131297247, view2131296986 and view2131296968 hold view_content,
   * rl_get_location, ll_shibie and ll_record, so unbind() can remove their listeners.
   */
  private View view2131297871;

  private View view2131297247;

  private View view2131296986;

  private View view2131296968;

  /**
   * Each required lookup fails if the id is missing or the view has the wrong type. view_content
   * is both stored in viewContent and made clickable, while rl_get_location, ll_shibie and
   * ll_record only get click listeners.
   */
  @UiThread
  public IdentifyMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent' and method 'onViewClicked'");
    target.viewContent = Utils.castView(view, R.id.view_content, "field 'viewContent'", RelativeLayout.class);
    view2131297871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_location, "method 'onViewClicked'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shibie, "method 'onViewClicked'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind() throw IllegalStateException. The listeners are
   * then set to null so the views stop calling back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.image = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.viewContent = null;

    view2131297871.setOnClickListener(null);
    view2131297871 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}

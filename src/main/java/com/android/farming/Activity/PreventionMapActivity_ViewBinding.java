/*
 * Binds PreventionMapActivity's views and click handlers to a layout and undoes this in unbind.
 * The constructor finds each view by id, failing through Utils if one is missing or has the wrong
 * type, and stores it in the activity's field. It also attaches debounced click listeners: the
 * panel calls the no-argument onViewClicked, and the location and list views call
 * onViewClicked(View). unbind clears the fields and listeners and may run only once.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

public class PreventionMapActivity_ViewBinding<T extends PreventionMapActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View viewContentView;

  private View rlGetLocationView;

  private View llToPointView;

  @UiThread
  public PreventionMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    // view_content is both a field and a click target, so it is found once as a plain View and
    // then cast to the field type.
    view = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent' and method 'onViewClicked'");
    target.viewContent = Utils.castView(view, R.id.view_content, "field 'viewContent'", RelativeLayout.class);
    viewContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two views have no field; only a listener is bound, and the activity tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.rl_get_location, "method 'onViewClicked'");
    rlGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_point, "method 'onViewClicked'");
    llToPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.image = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivStore = null;
    target.tvScore = null;
    target.tvDistance = null;
    target.llContent = null;
    target.ivGo = null;
    target.viewContent = null;

    // Removing the listeners stops the views from calling into the activity through the captured
    // target.
    viewContentView.setOnClickListener(null);
    viewContentView = null;
    rlGetLocationView.setOnClickListener(null);
    rlGetLocationView = null;
    llToPointView.setOnClickListener(null);
    llToPointView = null;

    this.target = null;
  }
}

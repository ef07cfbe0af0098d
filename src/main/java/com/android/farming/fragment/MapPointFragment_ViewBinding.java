/*
 * Connects a MapPointFragment to the views of its layout and releases them again. The constructor
 * looks up each required view in the source view by id, casts it and stores it in a field of the
 * target. Three of them, the two distance rows and the get-location row, also get a debouncing
 * click listener that forwards to the target's onViewClicked. unbind reverses this: it clears
 * every field, detaches those listeners and drops the target, so it may be called only once per
 * binding.
 */
package com.android.farming.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

public class MapPointFragment_ViewBinding<T extends MapPointFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still remove their
   * listeners after the target's fields are already null.
   */
  private View llToDistanceView;

  private View llToDisView;

  private View rlGetLocationView;

  @UiThread
  public MapPointFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another type, so the layout must contain all of these ids.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.viewDetailPop = Utils.findRequiredView(source, R.id.view_detail_pop, "field 'viewDetailPop'");
    view = Utils.findRequiredView(source, R.id.ll_to_distance, "field 'llToDistance' and method 'onViewClicked'");
    target.llToDistance = Utils.castView(view, R.id.ll_to_distance, "field 'llToDistance'", LinearLayout.class);
    llToDistanceView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked has to tell the three
    // rows apart by the view it receives, since all three share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_dis, "field 'llToDis' and method 'onViewClicked'");
    target.llToDis = Utils.castView(view, R.id.ll_to_dis, "field 'llToDis'", LinearLayout.class);
    llToDisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLegend = Utils.findRequiredViewAsType(source, R.id.rl_legend, "field 'rlLegend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_get_location, "field 'rlGetLocation' and method 'onViewClicked'");
    target.rlGetLocation = Utils.castView(view, R.id.rl_get_location, "field 'rlGetLocation'", RelativeLayout.class);
    rlGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'tvDistanceTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvDisinfo = Utils.findRequiredViewAsType(source, R.id.tv_disinfo, "field 'tvDisinfo'", TextView.class);
    target.llDisinfo = Utils.findRequiredViewAsType(source, R.id.ll_disinfo, "field 'llDisinfo'", LinearLayout.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.tvDistance = null;
    target.viewDetailPop = null;
    target.llToDistance = null;
    target.llToDis = null;
    target.rlLegend = null;
    target.rlGetLocation = null;
    target.tvDistanceTitle = null;
    target.ivClose = null;
    target.seekbar = null;
    target.tvSure = null;
    target.tvDisinfo = null;
    target.llDisinfo = null;
    target.checkbox5 = null;

    // Listeners are removed from the kept views so those views no longer hold the anonymous
    // listeners, which reference target.
    llToDistanceView.setOnClickListener(null);
    llToDistanceView = null;
    llToDisView.setOnClickListener(null);
    llToDisView = null;
    rlGetLocationView.setOnClickListener(null);
    rlGetLocationView = null;

    this.target = null;
  }
}

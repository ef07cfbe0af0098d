/*
 * Connects the map fragment to its layout. The constructor fills the map view, the two readouts
 * and the two coordinate inputs, then sends clicks on btn_search and rl_get_location through
 * debounced listeners to the fragment's onViewClicked. unbind clears those fields, detaches both
 * listeners and drops the target, and throws if it is called again.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

public class GpsMapFragment_ViewBinding<T extends GpsMapFragment> implements Unbinder {
  protected T target;

  private View view2131296373;

  private View view2131297247;

  @UiThread
  public GpsMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing from source or has the
    // wrong view class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.etLon = Utils.findRequiredViewAsType(source, R.id.et_lon, "field 'etLon'", EditText.class);
    target.etLat = Utils.findRequiredViewAsType(source, R.id.et_lat, "field 'etLat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296373 = view;
    // Both buttons share one handler, which chooses between search and moving to the current
    // location by view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.tvCurrent = null;
    target.tvCenter = null;
    target.etLon = null;
    target.etLat = null;

    // Listeners are detached before the stored views are dropped, so a late click cannot reach the
    // released fragment.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;

    this.target = null;
  }
}

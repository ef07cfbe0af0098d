/*
 * Connects FarmingDetailActivity's fields to views found in a source view, using ButterKnife's
 * Utils helpers. Clicks on ll_add_work and iv_update both go to the activity's onViewClicked
 * through a DebouncingOnClickListener. unbind clears those fields and listeners, and may be called
 * only once.
 */
package com.android.farming.farmfield;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;
import com.esri.android.map.MapView;

public class FarmingDetailActivity_ViewBinding<T extends FarmingDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296823;

  private View view2131296752;

  @UiThread
  public FarmingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong type stops the binding, and the quoted text
    // names the field in that error.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerViewTitle2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_title2, "field 'recyclerViewTitle2'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rlTitleTop'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvMapName = Utils.findRequiredViewAsType(source, R.id.tv_map_name, "field 'tvMapName'", TextView.class);
    target.tvMapCrop = Utils.findRequiredViewAsType(source, R.id.tv_map_crop, "field 'tvMapCrop'", TextView.class);
    target.tvMapArea = Utils.findRequiredViewAsType(source, R.id.tv_map_area, "field 'tvMapArea'", TextView.class);
    target.llFarmInfo = Utils.findRequiredViewAsType(source, R.id.ll_farm_info, "field 'llFarmInfo'", LinearLayout.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.llTabpager = Utils.findRequiredViewAsType(source, R.id.ll_tabpager, "field 'llTabpager'", LinearLayout.class);
    // This view supplies both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_add_work, "field 'llAddWork' and method 'onViewClicked'");
    target.llAddWork = Utils.castView(view, R.id.ll_add_work, "field 'llAddWork'", LinearLayout.class);
    view2131296823 = view;
    // The debouncing listener passes the tapped view on, so onViewClicked can tell the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update, "method 'onViewClicked'");
    view2131296752 = view;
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
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.recyclerViewTitle2 = null;
    target.scrollView = null;
    target.rlTitleTop = null;
    target.mapView = null;
    target.tvMapName = null;
    target.tvMapCrop = null;
    target.tvMapArea = null;
    target.llFarmInfo = null;
    target.recyclerViewTitle = null;
    target.llTabpager = null;
    target.llAddWork = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}

/*
 * Attaches MapPointFragment's map view, check boxes, seek bar, text views and layouts to the
 * fragment's fields from an inflated layout, and wires three clickable views to its onViewClicked
 * handlers. Each lookup throws at bind time, naming the quoted field, if the id is missing or the
 * view has the wrong type. rl_get_location and ll_to_distance pass the clicked view to
 * onViewClicked(View), while rl_show_dialog calls the no-argument onViewClicked(). unbind reverses
 * this once: it nulls all eighteen bound fields and removes the three listeners.
 */
package com.android.farming.farmfield;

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
   * The fragment being bound. It is set to null at the end of unbind, which makes a repeated
   * unbind throw.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener. The next two fields do the same for
   * their views.
   */
  private View view2131297247;

  private View view2131297014;

  private View view2131297285;

  @UiThread
  public MapPointFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout must contain a MapView of exactly this class under this id, or binding fails here
    // before any map code runs.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // viewDetailPop is bound as a plain View with no type check, so the layout may use any view
    // class for it.
    target.viewDetailPop = Utils.findRequiredView(source, R.id.view_detail_pop, "field 'viewDetailPop'");
    // The element with this id must be a LinearLayout, because that is the type checked here.
    target.rlLegend = Utils.findRequiredViewAsType(source, R.id.rl_legend, "field 'rlLegend'", LinearLayout.class);
    // This view is stored in a field and also given a click listener, so it is looked up once and
    // the same instance is used for both.
    view = Utils.findRequiredView(source, R.id.rl_get_location, "field 'rlGetLocation' and method 'onViewClicked'");
    target.rlGetLocation = Utils.castView(view, R.id.rl_get_location, "field 'rlGetLocation'", RelativeLayout.class);
    view2131297247 = view;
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
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_dialog, "field 'rlShowDialog' and method 'onViewClicked'");
    target.rlShowDialog = Utils.castView(view, R.id.rl_show_dialog, "field 'rlShowDialog'", RelativeLayout.class);
    view2131297285 = view;
    // This listener discards the clicked view and calls the no-argument overload, so that handler
    // serves only rl_show_dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ll_to_distance has no field on the fragment. Its listener can be removed only through
    // view2131297014.
    view = Utils.findRequiredView(source, R.id.ll_to_distance, "method 'onViewClicked'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once. It nulls every view field on the fragment and detaches the three
   * listeners so the views stop referencing the fragment through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.tvDistance = null;
    target.viewDetailPop = null;
    target.rlLegend = null;
    target.rlGetLocation = null;
    target.tvDistanceTitle = null;
    target.ivClose = null;
    target.seekbar = null;
    target.tvSure = null;
    target.tvDisinfo = null;
    target.llDisinfo = null;
    target.checkbox5 = null;
    target.tvSummary = null;
    target.rlShowDialog = null;

    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;

    this.target = null;
  }
}

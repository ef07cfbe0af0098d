/*
 * Connects FarmingMapActivity's view fields and click handling to an inflated layout, and later
 * detaches them. The constructor looks up each required view in source, stores nine views into the
 * target's fields, and gives seven views a debouncing click listener that forwards every click to
 * target.onViewClicked(View), so a single handler tells the buttons apart by the clicked view. The
 * clickable views are also kept in private fields so that unbind can remove their listeners.
 * Construct it on the UI thread once the layout exists, and call unbind exactly once when the
 * views go away.
 */
package com.android.farming.farmfield;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class FarmingMapActivity_ViewBinding<T extends FarmingMapActivity> implements Unbinder {
  /**
   * The object whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener. The six view fields below serve the same
   * role for their own clickable views.
   */
  private View view2131296818;

  private View view2131296817;

  private View view2131296850;

  private View view2131296964;

  private View view2131296847;

  private View view2131296880;

  private View view2131296989;

  @UiThread
  public FarmingMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it holds the lookup result, which is then cast
    // into a field, stored and given its listener.
    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view has another type. A layout change therefore fails at bind time instead of leaving a
    // null field.
    target.tvShowGps = Utils.findRequiredViewAsType(source, R.id.tv_show_gps, "field 'tvShowGps'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    // Views that are both fields and click targets are looked up once, untyped, so the same
    // instance can be cast into the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_add_point, "field 'llAddPoint' and method 'onViewClicked'");
    target.llAddPoint = Utils.castView(view, R.id.ll_add_point, "field 'llAddPoint'", LinearLayout.class);
    view2131296818 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // processed on the main thread, so rapid taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeagth = Utils.findRequiredViewAsType(source, R.id.tv_leagth, "field 'tvLeagth'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llMeasure = Utils.findRequiredViewAsType(source, R.id.ll_measure, "field 'llMeasure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_map, "field 'llAddMap' and method 'onViewClicked'");
    target.llAddMap = Utils.castView(view, R.id.ll_add_map, "field 'llAddMap'", LinearLayout.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCenterLine = Utils.findRequiredViewAsType(source, R.id.rl_center_line, "field 'rlCenterLine'", RelativeLayout.class);
    // ll_complete and the views after it have no field on the target. Only their listeners are
    // set, and the views are reachable afterwards only through the private fields.
    view = Utils.findRequiredView(source, R.id.ll_complete, "method 'onViewClicked'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_previous, "method 'onViewClicked'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuoming, "method 'onViewClicked'");
    view2131296989 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShowGps = null;
    target.tvSave = null;
    target.llAction = null;
    target.llAddPoint = null;
    target.tvLeagth = null;
    target.tvArea = null;
    target.llMeasure = null;
    target.llAddMap = null;
    target.rlCenterLine = null;

    // Listeners are removed through the stored views because the button-only views cannot be
    // reached through any field on the target.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;

    this.target = null;
  }
}

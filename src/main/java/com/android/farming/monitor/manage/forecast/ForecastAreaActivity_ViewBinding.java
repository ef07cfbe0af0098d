/*
 * Binds the views of a ForecastAreaActivity layout to the activity's fields and sends clicks on
 * five views to its single onViewClicked handler. The constructor looks up each view in the given
 * source by resource id and casts it where a field is assigned. It also keeps a private reference
 * to every clickable view so that unbind can later detach its listener. unbind clears the
 * activity's fields, removes the listeners and drops the target, so a second call throws.
 */
package com.android.farming.monitor.manage.forecast;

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

public class ForecastAreaActivity_ViewBinding<T extends ForecastAreaActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * This and the next four view fields hold the clickable views only so that unbind can remove
   * their listeners.
   */
  private View view2131297229;

  private View view2131297777;

  private View view2131297778;

  private View view2131297266;

  private View view2131296981;

  @UiThread
  public ForecastAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at bind time if the id is missing from the layout or the view
    // has another type, rather than leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tvAreaTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Found untyped first so the same instance can be cast into the field and also given a
    // listener; the description names both users for the error message.
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view2131297229 = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, so the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.recyclerViewName = Utils.findRequiredViewAsType(source, R.id.recycler_view_name, "field 'recyclerViewName'", RecyclerView.class);
    // rl_name and ll_select have no activity field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    view2131296981 = view;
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
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAreaTitle = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.rlType = null;
    target.recyclerView = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.recyclerViewName = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;

    this.target = null;
  }
}

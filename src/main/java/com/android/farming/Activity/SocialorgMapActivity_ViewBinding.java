// Written as ButterKnife's annotation processor would generate it (no processor runs in this build).
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

/**
 * Binds the views of a SocialorgMapActivity layout into the activity's fields and sends clicks on
 * eight of them to the activity's onViewClicked(View); unbind reverses both.
 */
public class SocialorgMapActivity_ViewBinding<T extends SocialorgMapActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * These eight View fields are kept only so unbind can remove the click listeners, including
   * those on ll_to_point and rl_get_location, which have no activity field.
   */
  private View text1View;

  private View text2View;

  private View text3View;

  private View imageTankView;

  private View selectViewView;

  private View viewContentView;

  private View llToPointView;

  private View rlGetLocationView;

  @UiThread
  public SocialorgMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    // One lookup serves both the field and the listener, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so onViewClicked has to tell the views apart
        // by the id of the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_tank, "field 'imageTank' and method 'onViewClicked'");
    target.imageTank = Utils.castView(view, R.id.image_tank, "field 'imageTank'", ImageView.class);
    imageTankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line3 and recyclerView are only bound, with no listener, so unbind just nulls them.
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_view, "field 'selectView' and method 'onViewClicked'");
    target.selectView = Utils.castView(view, R.id.select_view, "field 'selectView'", LinearLayout.class);
    selectViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store card views below are display-only; clicks on the card go to view_content, bound a
    // few lines later.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent' and method 'onViewClicked'");
    target.viewContent = Utils.castView(view, R.id.view_content, "field 'viewContent'", RelativeLayout.class);
    viewContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rlMenu4 = Utils.findRequiredViewAsType(source, R.id.rl_menu4, "field 'rlMenu4'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Listener only: the activity has no field for ll_to_point, so the view is reachable only
    // through llToPointView.
    view = Utils.findRequiredView(source, R.id.ll_to_point, "method 'onViewClicked'");
    llToPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The get-location control is wired the same way as ll_to_point, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_get_location, "method 'onViewClicked'");
    rlGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled before listeners are cleared, and target is nulled last; calling unbind a
   * second time throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.imageTank = null;
    target.line3 = null;
    target.recyclerView = null;
    target.selectView = null;
    target.ivStore = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.ivGo = null;
    target.viewContent = null;
    target.llContent = null;
    target.image = null;
    target.rlMenu4 = null;
    target.tvScore = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable after unbind.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    text3View.setOnClickListener(null);
    text3View = null;
    imageTankView.setOnClickListener(null);
    imageTankView = null;
    selectViewView.setOnClickListener(null);
    selectViewView = null;
    viewContentView.setOnClickListener(null);
    viewContentView = null;
    llToPointView.setOnClickListener(null);
    llToPointView = null;
    rlGetLocationView.setOnClickListener(null);
    rlGetLocationView = null;

    // Cleared last so the guard above fails on any later call.
    this.target = null;
  }
}

// Written as ButterKnife's annotation processor would generate it (no processor runs in this build).
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

/**
 * Binds the views of an ExpertActivity layout into its fields, sends clicks on ll_gz, ll_chart and
 * ll_quanzi to target.onViewClicked, and undoes both in unbind.
 */
public class ExpertActivity_ViewBinding<T extends ExpertActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View llGzView;

  private View llChartView;

  private View llQuanziView;

  @UiThread
  public ExpertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivGz = Utils.findRequiredViewAsType(source, R.id.iv_gz, "field 'ivGz'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tv_plant, "field 'tvPlant'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    // videoLine is bound as a plain View, so its type is not checked.
    target.videoLine = Utils.findRequiredView(source, R.id.video_line, "field 'videoLine'");
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gz, "method 'onViewClicked'");
    llGzView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // finished with the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so one handler serves all three.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "method 'onViewClicked'");
    llChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanzi, "method 'onViewClicked'");
    llQuanziView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, every bound field reads null, so the activity must not use them anymore.
    target.ivHead = null;
    target.ivGz = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvPosition = null;
    target.tvUnit = null;
    target.tvCity = null;
    target.tvPlant = null;
    target.tvGz = null;
    target.tvDescription = null;
    target.recyclerView = null;
    target.loadingProgress = null;
    target.videoLine = null;
    target.rlPosition = null;
    target.rlUnit = null;
    target.llVideo = null;

    // The anonymous listeners hold target, so they are removed before the references are dropped.
    llGzView.setOnClickListener(null);
    llGzView = null;
    llChartView.setOnClickListener(null);
    llChartView = null;
    llQuanziView.setOnClickListener(null);
    llQuanziView = null;

    // Clearing target marks the binding as done; the check above relies on it.
    this.target = null;
  }
}

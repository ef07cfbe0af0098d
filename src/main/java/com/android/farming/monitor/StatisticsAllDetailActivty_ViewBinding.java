/*
 * Connects StatisticsAllDetailActivty's thirteen annotated view fields to views found by id in the
 * given root. unbind sets all of them back to null. No click listeners are attached, so unbind
 * only clears fields.
 */
package com.android.farming.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class StatisticsAllDetailActivty_ViewBinding<T extends StatisticsAllDetailActivty> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticsAllDetailActivty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is absent or the view is not of
    // the stated class, so a layout change surfaces here rather than as a later null.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_dis_count, "field 'tvDisCount'", TextView.class);
    target.llDisContent = Utils.findRequiredViewAsType(source, R.id.ll_dis_content, "field 'llDisContent'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ScrollView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llScoreDetail = Utils.findRequiredViewAsType(source, R.id.ll_score_detail, "field 'llScoreDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is cleared here; a field added to one list must be
    // added to the other.
    target.tvScore = null;
    target.llScore = null;
    target.tvCount = null;
    target.llCount = null;
    target.tvDisCount = null;
    target.llDisContent = null;
    target.tvArea = null;
    target.llArea = null;
    target.recyclerView = null;
    target.viewContent = null;
    target.tvData = null;
    target.llContent = null;
    target.llScoreDetail = null;

    // Cleared last so that a repeated call is caught by the check above.
    this.target = null;
  }
}

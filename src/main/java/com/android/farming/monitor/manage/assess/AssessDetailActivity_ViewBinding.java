/*
 * Connects AssessDetailActivity to its layout. The constructor finds each required view by id in
 * source, checks its type and assigns it to the matching activity field; no click listeners are
 * attached. unbind sets the same fields back to null and drops target, so a binding can be cleared
 * only once.
 */
package com.android.farming.monitor.manage.assess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.CustomerExpandableListView;

public class AssessDetailActivity_ViewBinding<T extends AssessDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AssessDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the layout lacks the id or the
        // view has another type, so the layout and these fields must change together.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNetid = Utils.findRequiredViewAsType(source, R.id.tv_netid, "field 'tvNetid'", TextView.class);
        target.tVscore = Utils.findRequiredViewAsType(source, R.id.t_vscore, "field 'tVscore'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
        target.tvSample = Utils.findRequiredViewAsType(source, R.id.tv_sample, "field 'tvSample'", TextView.class);
        target.exListView = Utils.findRequiredViewAsType(source, R.id.ex_list_view, "field 'exListView'", CustomerExpandableListView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.tvEffectives = Utils.findRequiredViewAsType(source, R.id.tv_effectives, "field 'tvEffectives'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws IllegalStateException instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears exactly the fields the constructor assigned, so the activity no longer holds any
        // of the layout's views.
        target.tvName = null;
        target.tvNetid = null;
        target.tVscore = null;
        target.tvPoint = null;
        target.tvMileage = null;
        target.tvEffective = null;
        target.tvSample = null;
        target.exListView = null;
        target.llTop = null;
        target.llDetail = null;
        target.loadingProgress = null;
        target.tvEffectives = null;

        this.target = null;
    }
}

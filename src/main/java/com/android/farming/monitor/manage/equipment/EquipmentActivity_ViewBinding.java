/*
 * Finds every widget of the equipment screen inside a root view and assigns each one to a field of
 * the target activity. It also sends clicks on five views to the target's single onViewClicked
 * handler. The constructor has to run after the layout is in place, because each lookup searches
 * source. unbind undoes the binding exactly once: it nulls the fields and then detaches the
 * listeners. The five view fields are the only state kept outside the target, and they exist so
 * that unbind can still reach the clicked views.
 */
package com.android.farming.monitor.manage.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

/**
 * T lets a subclass of EquipmentActivity use this binding. target stays non-null between
 * construction and unbind, and unbind uses null as its already-unbound marker.
 */
public class EquipmentActivity_ViewBinding<T extends EquipmentActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these five fields holds one view that got a click listener. They are read only here
     * and in unbind, so the listeners can be removed even for the three clicked views that have no
     * field on the activity.
     */
    private View view2131296968;
    private View view2131296981;
    private View view2131296678;
    private View view2131297246;
    private View view2131296374;

    @UiThread
    public EquipmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A scratch slot, reused for each view that needs a listener.
        View view;
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
        target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.llPlace = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.viewInfo = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'viewInfo'", LinearLayout.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
        target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
        target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", LinearLayout.class);
        target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", LinearLayout.class);
        target.view6 = Utils.findRequiredViewAsType(source, R.id.view6, "field 'view6'", LinearLayout.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
        target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        // A view that is both a field and a click target is found untyped first. The same instance
        // can then be cast for the field, stored, and given a listener. The description names both
        // uses, so an error message says which binding needed the view.
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        view2131296968 = view;
        // All five listeners forward to the same target.onViewClicked, so that method has to tell
        // them apart by the view passed in. The debouncing base class drops a repeat click that
        // arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLegend1 = Utils.findRequiredViewAsType(source, R.id.tv_legend1, "field 'tvLegend1'", TextView.class);
        target.llLegend2 = Utils.findRequiredViewAsType(source, R.id.ll_legend2, "field 'llLegend2'", LinearLayout.class);
        target.llLegend3 = Utils.findRequiredViewAsType(source, R.id.ll_legend3, "field 'llLegend3'", LinearLayout.class);
        // iv_close, rl_full_map and btn_select have no field on the activity. Their descriptions
        // mention only the method, and the view is held only by this binding.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_full_map, "method 'onViewClicked'");
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select, "method 'onViewClicked'");
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the views be collected once nothing else holds them. Any use of
        // a field after unbind fails with a NullPointerException.
        target.mapview = null;
        target.recyclerView = null;
        target.tvTotal = null;
        target.llNodata = null;
        target.llTitle = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTitle4 = null;
        target.tvTitle5 = null;
        target.tvTitle6 = null;
        target.tvNo = null;
        target.tvCode = null;
        target.tvPlace = null;
        target.llPlace = null;
        target.tvCount = null;
        target.tvUser = null;
        target.viewInfo = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.view5 = null;
        target.view6 = null;
        target.tvStatue = null;
        target.tvCount2 = null;
        target.tvNoRecord = null;
        target.tvRecord = null;
        target.llRecord = null;
        target.recyclerViewLeft = null;
        target.recyclerViewRight = null;
        target.llSelect = null;
        target.tvLegend1 = null;
        target.llLegend2 = null;
        target.llLegend3 = null;

        // Each anonymous listener captures target, so a view that outlived this binding would
        // otherwise keep the activity reachable.
        view2131296968.setOnClickListener(null);
        view2131296968 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;

        // Cleared last, so the guard above rejects any further unbind.
        this.target = null;
    }
}

/*
 * Binds the statistics screen: two type views that both report clicks to the target's
 * onViewClicked, two recycler views and a scroll view. Binding requires the layout to be in place
 * first. unbind clears the fields once and detaches the two stored click views.
 */
package com.android.farming.monitor.manage.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class EquipmentStatisticsActivity_ViewBinding<T extends EquipmentStatisticsActivity> implements Unbinder {
    protected T target;
    private View view2131297777;
    private View view2131297778;

    @UiThread
    public EquipmentStatisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // tv_type1 and tv_type2 are each both a field and a click target. Each is found once, cast
        // for the field, kept for unbind, and given a debounced listener that passes the clicked
        // view to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
        target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
        view2131297777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
        target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
        view2131297778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws here, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvType1 = null;
        target.tvType2 = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.scrollView = null;

        // Detaching the listeners drops their captured reference to target, so the two views no
        // longer keep the activity reachable.
        view2131297777.setOnClickListener(null);
        view2131297777 = null;
        view2131297778.setOnClickListener(null);
        view2131297778 = null;

        this.target = null;
    }
}

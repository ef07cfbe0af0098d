/*
 * Connects PreventionListActivity's annotated fields and click handler to views found under a root
 * view, and undoes this in unbind. The constructor looks up each required view by id, casts it and
 * stores it in the activity. Three clickable views get debounced listeners that route to
 * onViewClicked, and they are also kept here so unbind can detach them. unbind clears every bound
 * field and listener and then the target, so a second call throws.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.VerticalDrawerLayout;

public class PreventionListActivity_ViewBinding<T extends PreventionListActivity> implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View rlMenu1View;
    private View rlMenu2View;
    private View imageTankView;

    @UiThread
    public PreventionListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // ButterKnife's lookup throws IllegalStateException, naming the field in the quoted text,
        // when the id is absent or the view has another type.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        target.rlMenu3 = Utils.findRequiredViewAsType(source, R.id.rl_menu3, "field 'rlMenu3'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", VerticalDrawerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.linShaixuan = Utils.findRequiredViewAsType(source, R.id.lin_shaixuan, "field 'linShaixuan'", RelativeLayout.class);

        View rlMenu1View = Utils.findRequiredView(source, R.id.rl_menu1, "method 'onViewClicked'");
        this.rlMenu1View = rlMenu1View;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs. A
        // fast double tap therefore calls onViewClicked once.
        rlMenu1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same handler as rl_menu1; onViewClicked tells the views apart by id.
        View rlMenu2View = Utils.findRequiredView(source, R.id.rl_menu2, "method 'onViewClicked'");
        this.rlMenu2View = rlMenu2View;
        rlMenu2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The same handler opens the region panel for this view.
        View imageTankView = Utils.findRequiredView(source, R.id.image_tank, "method 'onViewClicked'");
        this.imageTankView = imageTankView;
        imageTankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Subclasses that override this must call it so these bindings are still released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the fields below are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.text1 = null;
        target.line1 = null;
        target.text2 = null;
        target.line2 = null;
        target.rlMenu3 = null;
        target.mViewPager = null;
        target.llTop = null;
        target.recyclerView = null;
        target.linShaixuan = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // the anonymous listeners.
        rlMenu1View.setOnClickListener(null);
        rlMenu1View = null;
        rlMenu2View.setOnClickListener(null);
        rlMenu2View = null;
        imageTankView.setOnClickListener(null);
        imageTankView = null;

        this.target = null;
    }
}

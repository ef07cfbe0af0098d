/*
 * Connects AssessActivity to its layout. The constructor looks up each view by id in source, casts
 * it and stores it in the activity's fields. It also attaches click listeners to the two header
 * menu items, and these forward to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can succeed only once per binding.
 */
package com.android.farming.monitor.manage.assess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AssessActivity_ViewBinding<T extends AssessActivity> implements Unbinder {
    protected T target;

    /**
     * These references are kept so unbind can detach the listeners; rl_menu1 has no field on the
     * activity, so rlMenu1View is its only reference here.
     */
    private View rlMenu2View;
    private View rlMenu1View;

    @UiThread
    public AssessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        View view;
        // rl_menu2 is both a bound field and a click source, so it is looked up once, then cast
        // for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_menu2, "field 'rlMenu2' and method 'onViewClicked'");
        target.rlMenu2 = Utils.castView(view, R.id.rl_menu2, "field 'rlMenu2'", RelativeLayout.class);
        rlMenu2View = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // processed, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMenu3 = Utils.findRequiredViewAsType(source, R.id.rl_menu3, "field 'rlMenu3'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_menu1, "method 'onViewClicked'");
        rlMenu1View = view;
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
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.text1 = null;
        target.line1 = null;
        target.line2 = null;
        target.text2 = null;
        target.rlMenu2 = null;
        target.rlMenu3 = null;
        target.viewpager = null;

        rlMenu2View.setOnClickListener(null);
        rlMenu2View = null;
        rlMenu1View.setOnClickListener(null);
        rlMenu1View = null;

        this.target = null;
    }
}

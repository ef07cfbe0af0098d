/*
 * Binds the user screen's page container, two clickable text views and the user-type row onto a
 * MyUserActivity, sending both clicks to its onViewClicked; unbind reverses this and throws if
 * called a second time.
 */
package com.android.farming.monitor.manage.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MyUserActivity_ViewBinding<T extends MyUserActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the listeners after the target's fields are nulled.
     */
    private View tvCebaoView;
    private View tvJianyiView;

    @UiThread
    public MyUserActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from source or the view has a different
        // class.
        target.pagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pagerContent'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cebao, "field 'tvCebao' and method 'onViewClicked'");
        target.tvCebao = Utils.castView(view, R.id.tv_cebao, "field 'tvCebao'", TextView.class);
        tvCebaoView = view;
        // Both listeners forward to the same handler, which must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jianyi, "field 'tvJianyi' and method 'onViewClicked'");
        target.tvJianyi = Utils.castView(view, R.id.tv_jianyi, "field 'tvJianyi'", TextView.class);
        tvJianyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The user-type row is bound without a listener, so unbind only nulls its field.
        target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pagerContent = null;
        target.tvCebao = null;
        target.tvJianyi = null;
        target.llUserType = null;
        tvCebaoView.setOnClickListener(null);
        tvCebaoView = null;
        tvJianyiView.setOnClickListener(null);
        tvJianyiView = null;

        // Clearing target last is what makes a later unbind fail at the null check.
        this.target = null;
    }
}

/*
 * Connects UpdatePasswordActivity's annotated fields and click method to the views under a given
 * root. The constructor looks up each view, stores it in the target and wires the two clickable
 * ones to onViewClicked, and unbind reverses this. The two view fields keep the clickable views so
 * their listeners can be removed later, and unbind may run only once.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
    protected T target;

    private View view2131297097;

    private View view2131296357;
    @UiThread
    public UpdatePasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException if a view with that id is missing or of
        // the wrong type, so a layout change fails here, at bind time.
        target.etJpassword = Utils.findRequiredViewAsType(source, R.id.et_jpassword, "field 'etJpassword'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_find_pass, "field 'tvFindPass' and method 'onViewClicked'");
        target.tvFindPass = Utils.castView(view, R.id.tv_find_pass, "field 'tvFindPass'", TextView.class);
        view2131297097 = view;
        // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so
        // onViewClicked receives one click at a time from these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        view2131296357 = view;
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
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etJpassword = null;
        target.etPassword = null;
        target.etPasswordSure = null;
        target.tvFindPass = null;
        target.btnUpdate = null;

        // The listeners are removed so these views no longer hold a reference back to the
        // activity.
        view2131297097.setOnClickListener(null);
        view2131297097 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;

        this.target = null;
    }
}

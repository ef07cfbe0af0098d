/*
 * Connects the activity's layout views to its fields and routes clicks on the crop field and both
 * apply buttons to onViewClicked, then undoes all of it in unbind. The constructor needs source to
 * already contain every listed view id, and unbind may run only once per binding.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class ApplyExprertActivity_ViewBinding<T extends ApplyExprertActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the fields are
     * cleared.
     */
    private View etPlantView;
    private View btnApplyView;
    private View btnApplyAginView;

    @UiThread
    public ApplyExprertActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // For clickable views the plain view is looked up first, then cast for the field and kept
        // for unbind, since the same view needs both a field and a listener.
        View view = Utils.findRequiredView(source, R.id.et_plant, "field 'etPlant' and method 'onViewClicked'");
        target.etPlant = Utils.castView(view, R.id.et_plant, "field 'etPlant'", EditText.class);
        etPlantView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view1, R.id.btn_apply, "field 'btnApply'", Button.class);
        btnApplyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ScrollView.class);
        target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_apply_agin, "field 'btnApplyAgin' and method 'onViewClicked'");
        target.btnApplyAgin = Utils.castView(view2, R.id.btn_apply_agin, "field 'btnApplyAgin'", Button.class);
        btnApplyAginView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.viewResult = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'viewResult'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of touching views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity stop holding its views after unbinding.
        target.etName = null;
        target.etPlant = null;
        target.etUnit = null;
        target.etPosition = null;
        target.etDescription = null;
        target.btnApply = null;
        target.viewContent = null;
        target.etCountry = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvReson = null;
        target.llInfo = null;
        target.btnApplyAgin = null;
        target.loadingProgress = null;
        target.viewResult = null;

        // Listeners are removed from the kept views because each one holds the target and would
        // otherwise keep calling into it after unbinding.
        etPlantView.setOnClickListener(null);
        etPlantView = null;
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
        btnApplyAginView.setOnClickListener(null);
        btnApplyAginView = null;

        this.target = null;
    }
}

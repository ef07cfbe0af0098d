/*
 * Binds the views of the pest trend screen to fields of a PestDiseaseTrendActivity and routes taps
 * on seven containers to its single onViewClicked handler. The constructor does every lookup and
 * wires every listener at once. unbind undoes this: it clears the activity's fields, detaches each
 * listener it attached and drops its own references. The binder holds the target between the two
 * calls, so unbind must come once after construction, and a second call throws.
 */
package com.android.farming.monitor.manage.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyEditText;

/**
 * 害虫趋势
 */

public class PestDiseaseTrendActivity_ViewBinding<T extends PestDiseaseTrendActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * The clickable views are kept here as well as on the target, so unbind can still detach their
     * listeners after the target's fields have been nulled.
     */
    private View rlCityView;
    private View tlAreaView;
    private View rlStypseView;
    private View rlStsypeView;
    private View rlStypeView;
    private View rlIndicatorsView;

    /**
     * Each lookup searches source by id and throws if the view is missing or has the wrong class,
     * using the quoted description in the message. Every listener calls the same
     * target.onViewClicked, so that method has to tell the containers apart by view id.
     */
    @UiThread
    public PestDiseaseTrendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        //城市选择
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", MyEditText.class);
        // The local view is reused for each clickable container: it is looked up once, cast for
        // the target's field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
        target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        rlCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        //区域选择
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.tl_area, "field 'tlArea' and method 'onViewClicked'");
        target.tlArea = Utils.castView(view, R.id.tl_area, "field 'tlArea'", RelativeLayout.class);
        tlAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //开始时间选择
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_stypse, "field 'rlStypse' and method 'onViewClicked'");
        target.rlStypse = Utils.castView(view, R.id.rl_stypse, "field 'rlStypse'", RelativeLayout.class);
        rlStypseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //结束时间选择
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_stsype, "field 'rlStsype' and method 'onViewClicked'");
        target.rlStsype = Utils.castView(view, R.id.rl_stsype, "field 'rlStsype'", RelativeLayout.class);
        rlStsypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        //类型选择
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_stype, "field 'rlStype' and method 'onViewClicked'");
        target.rlStype = Utils.castView(view, R.id.rl_stype, "field 'rlStype'", RelativeLayout.class);
        rlStypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The tab name field is bound without a click listener.
        target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabName'", MyEditText.class);
        //指标类型选择
        target.tvIndicators = Utils.findRequiredViewAsType(source, R.id.tv_indicators, "field 'tvIndicators'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_indicators, "field 'rlIndicators' and method 'onViewClicked'");
        target.rlIndicators = Utils.castView(view, R.id.rl_indicators, "field 'rlIndicators'", RelativeLayout.class);
        rlIndicatorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_type gets only a click handler and no field on the target, so rlTypeView is this
        // binder's only reference to it.
        view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
        rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    /**
     * Fields on the target are cleared first, then the listeners are removed, so afterwards the
     * views no longer lead back to the activity through this binder.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvCity = null;
        target.rlCity = null;
        target.tvArea = null;
        target.tlArea = null;
        target.tvStartTime = null;
        target.rlStypse = null;
        target.tvEndTime = null;
        target.rlStsype = null;
        target.tvType = null;
        target.rlStype = null;
        target.tvTabName = null;
        target.tvIndicators = null;
        target.rlIndicators = null;
        // Removing each listener drops the anonymous class that captured target.
        rlCityView.setOnClickListener(null);
        rlCityView = null;
        tlAreaView.setOnClickListener(null);
        tlAreaView = null;
        rlStypseView.setOnClickListener(null);
        rlStypseView = null;
        rlStsypeView.setOnClickListener(null);
        rlStsypeView = null;
        rlStypeView.setOnClickListener(null);
        rlStypeView = null;
        rlIndicatorsView.setOnClickListener(null);
        rlIndicatorsView = null;
        rlTypeView.setOnClickListener(null);
        rlTypeView = null;
        this.target = null;
    }

    /**
     * Declared after the methods but used by both the constructor and unbind; Java field order has
     * no effect here.
     */
    private View rlTypeView;
}

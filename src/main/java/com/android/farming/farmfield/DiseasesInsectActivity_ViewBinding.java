/*
 * Connects the views of a DiseasesInsectActivity layout to the activity's fields and sends clicks
 * to its onViewClicked method. The constructor looks up each view by resource id and assigns it to
 * the target. Four views get click listeners, and their references are kept so unbind can detach
 * them. unbind nulls every bound field and listener and may run only once per binding.
 */
package com.android.farming.farmfield;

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

public class DiseasesInsectActivity_ViewBinding<T extends DiseasesInsectActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, which also marks the binding as
     * released.
     */
    protected T target;

    /**
     * The views that carry click listeners are kept here only so unbind can remove those listeners
     * later.
     */
    private View text1ClickView;
    private View text2ClickView;
    private View llDefendClickView;
    private View llCallClickView;

    /**
     * The constructor must run on the UI thread. Each findRequiredView* call fails at once if the
     * layout lacks the id or the view has the wrong type, so the layout and the target's fields
     * must match.
     */
    @UiThread

    public DiseasesInsectActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
        target.tvRain = Utils.findRequiredViewAsType(source, R.id.tv_rain, "field 'tvRain'", TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
        target.tvDisTitle = Utils.findRequiredViewAsType(source, R.id.tv_dis_title, "field 'tvDisTitle'", TextView.class);
        target.recyclerViewPhotoDis = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo_dis, "field 'recyclerViewPhotoDis'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // text1 is both a bound field and a click source, so the plain View is fetched first and
        // then cast for the field, which lets one lookup serve both uses.
        View text1View = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
        target.text1 = Utils.castView(text1View, R.id.text1, "field 'text1'", TextView.class);
        text1ClickView = text1View;
        // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
        // handled, so double taps do not fire onViewClicked twice.
        text1ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // All four listeners call the same onViewClicked, so the activity has to tell them
                // apart from the view passed in.
                target.onViewClicked(p);
            }
        });
        View text2View = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
        target.text2 = Utils.castView(text2View, R.id.text2, "field 'text2'", TextView.class);
        text2ClickView = text2View;
        text2ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // llDefend follows the same pattern: it is bound as a LinearLayout field and also sends
        // clicks to onViewClicked.
        View llDefendView = Utils.findRequiredView(source, R.id.ll_defend, "field 'llDefend' and method 'onViewClicked'");
        target.llDefend = Utils.castView(llDefendView, R.id.ll_defend, "field 'llDefend'", LinearLayout.class);
        llDefendClickView = llDefendView;
        llDefendClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // The views from here to llStandard are bound only as fields and get no listener, so
        // unbind just nulls them.
        target.recyclerViewPhotoBaike = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo_baike, "field 'recyclerViewPhotoBaike'", RecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
        target.tvYongyao = Utils.findRequiredViewAsType(source, R.id.tv_yongyao, "field 'tvYongyao'", TextView.class);
        target.recyclerViewPhotoTuijian = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo_tuijian, "field 'recyclerViewPhotoTuijian'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_dis_count, "field 'tvDisCount'", TextView.class);
        target.llLocatin = Utils.findRequiredViewAsType(source, R.id.ll_locatin, "field 'llLocatin'", LinearLayout.class);
        target.tvStandardTite = Utils.findRequiredViewAsType(source, R.id.tv_standard_tite, "field 'tvStandardTite'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
        // ll_call has no matching field on the target. Only its click listener is attached, so the
        // view is kept solely in llCallClickView.
        llCallClickView = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
        llCallClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    /**
     * Calling unbind a second time throws, because the first call sets target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding views after teardown. Code that
        // touches these fields after unbind must expect null.
        target.tvTemperature = null;
        target.tvHumidity = null;
        target.tvRain = null;
        target.tvWind = null;
        target.tvDisTitle = null;
        target.recyclerViewPhotoDis = null;
        target.llContent = null;
        target.text1 = null;
        target.text2 = null;
        target.llDefend = null;
        target.recyclerViewPhotoBaike = null;
        target.recyclerView1 = null;
        target.view1 = null;
        target.tvYongyao = null;
        target.recyclerViewPhotoTuijian = null;
        target.recyclerView2 = null;
        target.view2 = null;
        target.tvUser = null;
        target.llUser = null;
        target.tvDisCount = null;
        target.llLocatin = null;
        target.tvStandardTite = null;
        target.tvStandard = null;
        target.llStandard = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep it reachable from the views.
        text1ClickView.setOnClickListener(null);
        text1ClickView = null;
        text2ClickView.setOnClickListener(null);
        text2ClickView = null;
        llDefendClickView.setOnClickListener(null);
        llDefendClickView = null;
        llCallClickView.setOnClickListener(null);
        llCallClickView = null;

        // Setting target to null last is what makes the guard above reject a repeat call.
        this.target = null;
    }
}

/*
 * Binds the ten views of the farm cure detail layout to the matching fields of
 * FarmCureDetialActivity, looking each one up by resource id. No click listeners are attached
 * here, so unbind only nulls the fields and releases the target, and it may run only once.
 */
package com.android.farming.farmfield;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

public class FarmCureDetialActivity_ViewBinding<T extends FarmCureDetialActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. The null check in unbind relies on this.
     */
    protected T target;


    /**
     * Must run on the UI thread. Each lookup fails as soon as the layout lacks an id or holds a
     * view of a different type, so the activity's layout must contain all ten ids with the
     * expected types.
     */
    @UiThread

    public FarmCureDetialActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.tvMapName = Utils.findRequiredViewAsType(source, R.id.tv_map_name, "field 'tvMapName'", TextView.class);
        target.tvMapCrop = Utils.findRequiredViewAsType(source, R.id.tv_map_crop, "field 'tvMapCrop'", TextView.class);
        target.tvMapArea = Utils.findRequiredViewAsType(source, R.id.tv_map_area, "field 'tvMapArea'", TextView.class);
        // The map view is bound like any other view, and the activity uses it only after this
        // constructor has run.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
        target.llToFarm = Utils.findRequiredViewAsType(source, R.id.ll_to_farm, "field 'llToFarm'", LinearLayout.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
        target.tvRain = Utils.findRequiredViewAsType(source, R.id.tv_rain, "field 'tvRain'", TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    }

    /**
     * A second call throws, because the first call sets target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the activity's view fields are null, so any callback still pending, such as
        // the weather response or the delayed handler message, would find null views.
        target.tvMapName = null;
        target.tvMapCrop = null;
        target.tvMapArea = null;
        target.mapView = null;
        target.llToFarm = null;
        target.tvTemperature = null;
        target.tvHumidity = null;
        target.tvRain = null;
        target.tvWind = null;
        target.loadingProgress = null;

        // Cleared last, so the guard at the top rejects any later call.
        this.target = null;
    }
}

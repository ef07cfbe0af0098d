/*
 * Watches whether location providers are switched on and, while GPS is on, takes position updates
 * from LocationHelper and asks MapUtil to resolve the area for each meaningful move. A broadcast
 * receiver for provider changes is registered in the constructor and must be released through
 * onDestroy. When GPS is found on at start or is switched on later, the same callback is attached
 * to LocationHelper. Updates closer than minDistance to the last accepted one are dropped, and a
 * non-empty lookup result tells MainActivity to refresh its country display.
 */
package com.android.farming.Activity.map;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import com.android.farming.Activity.MainActivity;
import com.android.farming.interfaces.GpsSwitchState;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.GpsStatusReceiver;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.MapUtil;
import com.esri.core.geometry.Point;

public class GpsUtil implements GpsSwitchState {
    private GpsStatusReceiver receiver;
    private MainActivity activity;
    public static String locationCity = "";
    public static String locationCountry = "";
    private final double minDistance = 10;
    public GpsUtil(MainActivity activity) {
        this.activity = activity;
        intiReceiver();
    }
    private void intiReceiver() {
        receiver = new GpsStatusReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        activity.registerReceiver(receiver, intentFilter);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationHelper.setMainCallBack(locationCallBack); LocationHelper.getInstance();
        }
    }
    public void onDestroy(){
        activity.unregisterReceiver(receiver);
    }
    /**
     * Static, so the last accepted fix is shared by all instances and outlives any one GpsUtil;
     * while it is null, the first update is always accepted.
     */
    private static Location lastPoint;

    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void addLocatoin(Location location) {
        }

        @Override
        public void locationChange(Location location) {
            if(lastPoint!=null){
                double dis =  MapUtil.getDistance(location.getLatitude(), location.getLongitude(),
                        lastPoint.getLatitude(), lastPoint.getLongitude());
                // A fix is skipped unless it lies at least minDistance from the previous accepted
                // one, as measured by MapUtil.getDistance; skipped fixes do not replace lastPoint.
                if(dis<minDistance){
                    return;
                }
            }
            lastPoint=location;
            Point center =new Point(location.getLongitude(),location.getLatitude());
            MapUtil.getCountryLocation(activity, center, new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    // A null or empty result leaves the displayed location unchanged.
                    if (obj != null && !obj.equals("")) {
                        activity.updateLocationCountry();
                    }
                }
            });
        }
    };
    /**
     * Only a switch to on acts; turning GPS off leaves the callback attached.
     */
    @Override
    public void switchChange(boolean open) {
        if (open) {
            LocationHelper.setMainCallBack(locationCallBack); LocationHelper.getInstance();
        }
    }



}

/*
 * Watches for location-provider changes on behalf of the location code. Building the single
 * instance registers a receiver for PROVIDERS_CHANGED, and each broadcast checks whether the GPS
 * provider is enabled. Only a switch-on is reported, by passing "1" to the callback set with
 * setProvidersChangeBack. onDestroy unregisters the receiver and also tears down
 * LocationManagerUtil and LocationHelper.
 */
package com.android.farming.Activity.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.android.farming.base.App;
import com.android.farming.interfaces.GpsSwitchState;
import com.android.farming.interfaces.ResultBack;

public class ProvidersChangeReceiver {
    private static volatile ProvidersChangeReceiver instance;
    static GpsStatusReceiver receiver;
    static ResultBack resultBack;
    public static void setProvidersChangeBack(ResultBack providersBack){
        resultBack = providersBack;
    }

    /**
     * Registering in the constructor means getInstance starts listening. The callback is called
     * with no null check, so setProvidersChangeBack should be called before GPS can be switched
     * on.
     */
    public ProvidersChangeReceiver() {
        receiver = new GpsStatusReceiver(new GpsSwitchState() {
            @Override
            public void switchChange(boolean isOpen) {
                if (isOpen){
                    resultBack.onResultBack("1");
                }
            }

        }); //注册广播接收者
        IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
        App.context().registerReceiver(receiver, filter);
    }

    public static ProvidersChangeReceiver getInstance() {
        if (instance == null) {
            synchronized (ProvidersChangeReceiver.class) {
                if (instance == null) {
                    instance = new ProvidersChangeReceiver();
                }
            }
        }
        return instance;
    }

    public static void onDestroy(){
        // Without a registered receiver, the statics are left as they are, but the location
        // utilities are still torn down.
        if (receiver != null){
            App.context().unregisterReceiver(receiver);
            instance = null;
            receiver = null;
            resultBack = null;
        }
        LocationManagerUtil.getInstance().onDestroy();
        LocationHelper.onDestroy();
    }

    class GpsStatusReceiver extends BroadcastReceiver {

        GpsSwitchState mInterface;

        public GpsStatusReceiver(GpsSwitchState mInterface) {
            this.mInterface = mInterface;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, even though the filter already limits broadcasts to this
            // one.
            if (intent != null && intent.getAction() != null && intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                if (mInterface != null) {
                    mInterface.switchChange(gpsIsOpen(context));
                }
            }
        }

        public boolean gpsIsOpen(Context context) {
            boolean isOpen;
            LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider counts; a network-provider change reports false and so
            // triggers no callback.
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return isOpen;
        }
    }
}

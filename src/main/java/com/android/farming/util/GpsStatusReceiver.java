/*
 * Reports the GPS switch state to a GpsSwitchState callback each time the system announces a
 * change of location providers.
 */
package com.android.farming.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.android.farming.interfaces.GpsSwitchState;

/**
 * GPS开关监听: registered for LocationManager.PROVIDERS_CHANGED_ACTION, it tells whether GPS is on
 * after each change.
 */
public class GpsStatusReceiver extends BroadcastReceiver {

    private final GpsSwitchState gpsSwitchState;

    public GpsStatusReceiver(GpsSwitchState gpsSwitchState) {
        this.gpsSwitchState = gpsSwitchState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so the callback runs only for provider changes.
        if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The broadcast says only that some provider changed, so the GPS state is read from
        // LocationManager; the same value may therefore be reported twice in a row.
        gpsSwitchState.switchChange(manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}

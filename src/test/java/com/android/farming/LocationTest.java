package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.base.App;
import com.android.farming.monitor.TaskTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The device's location reaches the app's listeners (through GnssStatus on this platform). */
public class LocationTest extends AppTestBase {

    @Test
    public void aDeviceFixReachesTheMonitoringHub() {
        App.initialization();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(TaskTypeActivity.class).setup();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.75);
        fix.setLongitude(126.63);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        waitFor(() -> LocationHelper.location != null);
        assertEquals(45.75, LocationHelper.location.getLatitude(), 1e-9);
    }
}

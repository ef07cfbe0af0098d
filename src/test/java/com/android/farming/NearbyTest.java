/*
 * Drives the nearby and weekly map screens first without a device position and then with one.
 * Without a fix, the nearby screen raises the no-location toast and sends no GetZhouBian request.
 * Once MainActivity is running and a GPS fix has been simulated, LocationHelper.location is set.
 * The nearby request must then carry that fix as X and Y, and the weekly map must ask for
 * GetDefendControls.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.WeekMapActivity;
import com.android.farming.Activity.ZhouBianActivity;
import com.android.farming.server.StandInServer;
import com.android.farming.util.LocationHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The nearby and weekly maps load what lies around the device's position. */
public class NearbyTest extends AppTestBase {

    @Test
    public void theNearbyMapsAskForWhatLiesAroundTheDevicesFix() {
        logIn();
        // No position has been set yet, so this first screen is the no-location case and must
        // leave the GetZhouBian request list empty.
        ZhouBianActivity blind = Robolectric.buildActivity(ZhouBianActivity.class).setup().get();
        waitFor(() -> toastTexts().contains(blind.getString(R.string.noloaction)));
        assertTrue(server.requests("GetZhouBian").isEmpty());

        // The home screen follows the device's GPS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // MainActivity is built before simulateLocation so that the screen exists when the fix
        // arrives. The test then waits until LocationHelper.location is no longer null before
        // opening any map.
        Robolectric.buildActivity(MainActivity.class).setup();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.63);
        fix.setLongitude(103.67);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        waitFor(() -> LocationHelper.location != null);

        server.put("soap/GetZhouBian", "{\"diseaseList\":[],\"cureList\":[],\"storeList\":[]}");
        Robolectric.buildActivity(ZhouBianActivity.class).setup();
        waitFor(() -> !server.requests("GetZhouBian").isEmpty());
        StandInServer.Request asked = server.requests("GetZhouBian").get(0);
        // X carries the longitude 103.67 and Y the latitude 30.63, the reverse of the
        // latitude-first order in which the fix was built.
        assertEquals("103.67", asked.soapParams.get("X"));
        assertEquals("30.63", asked.soapParams.get("Y"));

        Robolectric.buildActivity(WeekMapActivity.class).setup();
        waitFor(() -> !server.requests("GetDefendControls").isEmpty());
    }
}

/*
 * Keeps one process-wide object that, once built, asks the fused location provider for
 * high-accuracy updates on the main thread, about every 10 seconds and no more often than every 5.
 * getInstance builds it on first use; the constructor queries Play services availability, then
 * starts updates only if fine or coarse location permission is already granted. Each update only
 * logs the accuracy of its locations. setMapCallBack stores a map callback, and
 * isFusedLocationProviderClientAvailable reports whether the fused provider resolves on the
 * device.
 */
package com.android.farming.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.base.App;
import com.android.farming.interfaces.LocationCallBack;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class FusedLocationHelper {
    /**
     * volatile so other threads see a fully built instance in the double-checked getInstance.
     */
    private static volatile FusedLocationHelper instance = null;
    static FusedLocationProviderClient fusedLocationClient;
    private static LocationCallBack mapCallBack;

    private FusedLocationHelper() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(App.context());
        initLocation();
    }

    /**
     * Set in a field initializer, which runs before the constructor body, so it already exists
     * when initLocation registers it.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            for (Location location : locationResult.getLocations()) {
                Log.e("onLocationChangedFuse", "" + (double) location.getAccuracy());
            }
            super.onLocationResult(locationResult);
        }
    };




     /**
     * 获取单例的FusedLocationHelper
     */
    public static FusedLocationHelper getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads from both building it. The lock is held on
        // LocationHelper.class.
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new FusedLocationHelper();
                }
            }
        }
        return instance;
    }

    private void initLocation() {
        if (ActivityCompat.checkSelfPermission(App.context(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without either permission it returns before any request and the client field stays
            // unset. Because the constructor runs only once, updates do not start later for this
            // instance even if permission is then granted.
            return;
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(App.context());
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals are in milliseconds: 10 s preferred, 5 s fastest.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }


    public static void setMapCallBack(LocationCallBack mapCallBack) {
        FusedLocationHelper.mapCallBack = mapCallBack;
    }

    public static boolean isFusedLocationProviderClientAvailable() {
        PackageManager manager = App.context().getPackageManager();
        // Looks up the fused provider by its authority with no flags; a null result means it does
        // not resolve on this device.
        ProviderInfo info = manager.resolveContentProvider("com.google.android.gms.location.fused", 0);
        if (info != null) {
            return true;
        } else {
            return false;
        }
    }

}

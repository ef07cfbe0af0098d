/*
 * Holds the app-wide current location in static fields, passes each new fix to registered
 * callbacks and can record it as a track point. setLocation is the entry point: it stores the fix
 * and notifies the device and map callbacks. When a task callback is set and the user type is "1",
 * it also passes the fix to saveLocation. saveLocation keeps only points at least a configured
 * distance from the last accepted point, and writes them to the file database while a cycle task
 * is open. onDestroy clears the shared state.
 */
package com.android.farming.Activity.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import com.android.farming.base.App;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;

public class LocationHelper {
    public static String Address = "";
    public static ResultBack satellitesBack;    //卫星数
    //定位设备callback
    public static LocationCallBack updateLocationCallBack;
    //任务轨迹
    public static LocationCallBack monitorTaskCallBack;
    //地图
    public static LocationCallBack monitorMapCallBack;
    //当前位置
    public static Location location;
    private static volatile LocationHelper instance;

    public static boolean isLocationAvailable() {
        // Needs either fine or coarse permission plus an enabled GPS provider; an enabled network
        // provider alone yields false.
        if (ActivityCompat.checkSelfPermission(App.context(),
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
            .PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(App.context(),
            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        LocationManager locationProvider = (LocationManager) App.context()
            .getSystemService(Context.LOCATION_SERVICE);
        boolean isEnable = locationProvider.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isEnable) {
            return true;
        } else {
            return false;
        }
    }

    public static LocationHelper getInstance() {
        // Returns null instead of an instance when location is unavailable, so callers must check.
        // The volatile field and the double check make concurrent first calls create one instance.
        if (!isLocationAvailable()) {
            return null;
        }
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public static void setMonitorTaskCallBack(LocationCallBack callback) {
        monitorTaskCallBack = callback;
    }

    public static void setMonitorMapCallBack(LocationCallBack callback) {
        monitorMapCallBack = callback;
    }

    public static void setUpdateLocationCallBack(LocationCallBack callback) {
        updateLocationCallBack = callback;
    }

    public static void setSatellitesBack(ResultBack satelliteBack) {
        satellitesBack = satelliteBack;
    }

    public static void setLocation(Location location) {
        LocationHelper.location = location;
        if (updateLocationCallBack != null) {
            updateLocationCallBack.locationChange(location);
        }
        if (monitorMapCallBack != null) {
            monitorMapCallBack.locationChange(location);
        }
        // The task callback is never invoked here; its presence only enables recording.
        if (monitorTaskCallBack != null) {
            if (SharedPreUtil.read("nUserType").equals("1")) {
                saveLocation(location);
            }
        }

    }

    public static void setSatellites() {
        if (satellitesBack != null) {
            // The value sent is an empty string, so it carries no satellite count.
            satellitesBack.onResultBack("");
        }
    }

    static Location lastPoint;
    static final double minDistance = 10;

    static void saveLocation(Location location) {
        if (!SysConfig.hasRecordLocation()) {
            return;
        }
        // The spacing comes from the GpsDistance preference. An empty value, a parse failure or 0
        // each fall back to minDistance, 10.
        double distance = 0;
        try {
            String gpsDistance = SharedPreUtil.read("GpsDistance");
            if (!gpsDistance.equals("")) {
                distance = Double.parseDouble(gpsDistance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (distance == 0) {
            distance = minDistance;
        }
        if (location != null) {
            // For example, with spacing 10 a fix 7 away from the last accepted point is dropped
            // and one 12 away is accepted. The first fix is always accepted. Distances are in the
            // unit MapUtil.getDistance returns.
            if (lastPoint == null ||
                MapUtil.getDistance(location.getLatitude(), location.getLongitude(),
                    lastPoint.getLatitude(), lastPoint.getLongitude()) >= distance) {
                // lastPoint advances even when no cycle task is open, so later spacing is measured
                // from this point though it was not stored.
                lastPoint = location;
                // A new database helper is opened and closed for each accepted point.
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                boolean hasInCycleTask = dataBaseUtil.hasInCycleTask();
                dataBaseUtil.close();
                if (hasInCycleTask) {
                    if (monitorMapCallBack != null) {
                        monitorMapCallBack.addLocatoin(location);
                    }
                    FileDataBaseUtil fileUtil = new FileDataBaseUtil();
                    fileUtil.insertGps(location);
                    fileUtil.close();
                }
            }
        }
    }

    public static void onDestroy() {
        // lastPoint is left as is, so spacing continues from the last accepted point.
        instance = null;
        location = null;
        Address = "";
        monitorTaskCallBack = null;
        monitorMapCallBack = null;
        updateLocationCallBack = null;
        satellitesBack = null;
    }
}

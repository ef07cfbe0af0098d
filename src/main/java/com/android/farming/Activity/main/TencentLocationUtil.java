/*
 * Static wrapper around the Tencent location SDK that keeps one manager and one listener and
 * pushes fixes to a single registered callback. initLocation checks permission and the GPS
 * provider. It then either reuses a live registration by pushing the last known location, or
 * registers locationListener with an interval picked by SysConfig.hasContinueLocation. Fixes from
 * the listener and from getLocation both go through update. update stores the coordinates, sets
 * LocationHelper.Address and forwards the TencentLocation to the callback. A callback set through
 * setMapCallBack receives only fixes that arrive after it is set; earlier ones are only stored.
 */
package com.android.farming.Activity.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import com.android.farming.base.App;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.LatLng;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.CoordinateUtil;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class TencentLocationUtil {

    static TencentLocationManager mLocationManager;

    private static ResultBack locationBack;

    private static boolean listening;

    public static void setMapCallBack(ResultBack locationBack) {
        TencentLocationUtil.locationBack = locationBack;
    }

    public static void initLocation() {
        // Either fine or coarse permission is enough; with neither granted the method returns
        // without doing anything.
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
        // When the GPS provider is off, nothing is registered, whatever other providers are on.
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //gps
        if (!ok) return;
        LocationHelper.getInstance();
        // While the listener is registered, later calls only push the cached last location and do
        // not register a second listener.
        if (mLocationManager != null && listening) {
            getLocation();
            return;
        } else {
            mLocationManager = TencentLocationManager.getInstance(App.context());
        }
        mLocationManager.removeUpdates(null);
        //请求参数
        TencentLocationRequest request = TencentLocationRequest.create();
        // The interval is in milliseconds: 10000 (10 s) for continuous tracking, otherwise 600000
        // (10 min).
        if (SysConfig.hasContinueLocation()) {
            request.setInterval(10000);
        } else {
            request.setInterval(600000);
        }
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        mLocationManager.requestLocationUpdates(request, locationListener);
        // Set only after registration, so a return at any earlier check leaves the next call free
        // to register.
        listening = true;
    }

    /**
     * 获取定位数据
     */
    public static void getLocation() {
        // Must be called only after initLocation has set mLocationManager, since it is
        // dereferenced below.
        if (LocationHelper.getInstance() == null) {
            return;
        }
        // The last known fix only fills an empty LocationHelper.location; when one is already set,
        // nothing is pushed.
        if (LocationHelper.location != null) {
            return;
        }
        TencentLocation location = mLocationManager.getLastKnownLocation();
        if (location != null) {
            update(location);
        }
    }

    /**
     * 定位监听器
     */
    static TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int code, String reason) {
            // Fixes with any code other than ERROR_OK are dropped and never reach update.
            if (code == TencentLocation.ERROR_OK) {
                update(location);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };

    /**
     * 更新地理数据
     */
    private static void update(TencentLocation location) {
        // A latitude or longitude of exactly zero is treated as no fix, and nothing is saved or
        // forwarded.
        if (location.getLatitude() == 0 || location.getLongitude() == 0) {
            return;
        }
        // Saved as "lat,lon" text, for example "30.5,114.3", under the "locationTencent" key.
        SharedPreUtil.save("locationTencent", location.getLatitude() + "," + location.getLongitude());
        if (location.getAddress() != null) {
            // Removes every occurrence of the country name from the address before storing it.
            LocationHelper.Address = location.getAddress().replace("中国", "");
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The converted coordinates are used only for the check below; the callback receives the
        // unconverted TencentLocation.
        latLng = CoordinateUtil.GCJ02ToWGS84(latLng);
        //定位成功时
        if (latLng.longitude == 0 || latLng.longitude == 0) {
            return;
        }
        if (locationBack != null) {
            locationBack.onResultBack(location);
        }
    }

    /**
     * 清空定位
     */
    public static void removeLocationListener() {
        // Only detaches the listener. mLocationManager stays set, and a later initLocation
        // registers the listener again.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
        }
        listening = false;
    }
}

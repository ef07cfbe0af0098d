/*
 * Chooses between the GPS and network providers for location updates from how many satellites were
 * used in the latest fix, and registers one caller-supplied listener with that provider.
 * requestLocationUpdates stores the listener and registers it once. Later calls to
 * adjustLocationUpdates with type 2 check the satellite count again and re-register only when the
 * chosen provider differs. From API 24 the count comes from the static gnssUsedInFix, which the
 * GnssStatus callback built here keeps current, so every instance shares it; older systems read
 * GpsStatus directly.
 */
package com.android.farming.Activity.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.android.farming.base.App;

/**
 * 位置管理类
 */
public class LocationDynamicManager {
    /* 最大合理速度 */
    private final static float MAX_REASONABLE_SPEED = 50;

    /* 系统位置服务 */
    private final LocationManager locationManager;

    /* 系统位置监听器 */
    private LocationListener locationListener;

    /* 上一个定位点 */
    private Location previousLocation;

    private static final int MIN_ACCURATE_SAMPLES = 3;

    private static final float GPS_DISTANCE_M = 1.0f;

    private static final long GPS_INTERVAL_MS = 1000L;

    private static final float NETWORK_DISTANCE_M = 1.0f;

    private static final long NETWORK_INTERVAL_MS = 2000L;

    String requestProvider = "";

    private int goodLocationCount = 0;

    /* 定位所用卫星数：API 24 起由 GnssStatus 回调记下（新系统不再提供 GpsStatus） */
    static int gnssUsedInFix = 0;

    /** GnssStatus 回调：记下定位所用卫星数，再像 GpsStatus 的卫星状态事件一样通知 listener。 */
    static GnssStatus.Callback gnssStatusCallback(final GpsStatus.Listener listener) {
        return new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                // Only satellites flagged as used in the fix are counted, not all visible ones;
                // for example, 9 visible with 5 used stores 5.
                int usedCount = 0;
                for (int i = 0; i < status.getSatelliteCount(); i++) {
                    if (status.usedInFix(i)) {
                        usedCount++;
                    }
                }
                gnssUsedInFix = usedCount;
                // The listener gets the same event constant GpsStatus would send, and
                // gnssUsedInFix already holds the new count, so calling getSatellites inside the
                // listener sees it.
                listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
            }
        };
    }

    public LocationDynamicManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLastKnownLocation() {
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return null;
        }
        // Returns the newer of the cached GPS and network fixes by timestamp. Equal times favour
        // the network fix, a single null returns the other, and both null or no permission returns
        // null.
        Location l1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location l2 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (l1 != null && l2 != null) {
            if (l1.getTime() > l2.getTime()) {
                return l1;
            } else {
                return l2;
            }
        }
        if (l1 == null) {
            return l2;
        }
        return l1;
    }

    /**
     * 请求位置更新
     */
    public void requestLocationUpdates(LocationListener listener) {
        // The listener must be stored first because adjustLocationUpdates registers and removes
        // this field. Type 1 registers without removing anything.
        this.locationListener = listener;
        adjustLocationUpdates(1);
    }

    public void removeLocationListener(LocationListener listener) {
        // Unregisters the listener saved by requestLocationUpdates.
        locationManager.removeUpdates(locationListener);
    }

    /**
     * 调整位置上报频率
     * <p>
     * 卫星数>=4时使用GPS_PROVIDER，否则使用NETWORK_PROVIDER；type为2时表示切换
     */
    public void adjustLocationUpdates(int type) {
        // 如果无定位权限直接返回，此处不应该执行
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        // 根据搜星数调整位置上报频率
        String requestProviderNew;
        long minTimeMs; // (ms)
        float minDistanceM; // (m)

        // For example, 5 used satellites gives GPS at 1000 ms and 1 m, and 3 gives network at 2000
        // ms and 1 m. On API 24 and later the count stays 0 until the GnssStatus callback has
        // fired, so network is chosen first.
        int starcount = getSatellites();
        if (starcount >= 4) {
            requestProviderNew = LocationManager.GPS_PROVIDER;
            minTimeMs = GPS_INTERVAL_MS;
            minDistanceM = GPS_DISTANCE_M;
        } else {
            requestProviderNew = LocationManager.NETWORK_PROVIDER;
            minTimeMs = NETWORK_INTERVAL_MS;
            minDistanceM = NETWORK_DISTANCE_M;
        }

        // 如果需要设置频率，先移除监听，在调用requestLocationUpdates添加
        if (type == 2) {
            // 切换时判断前后是否是同一种类型
            if (requestProviderNew.equals(requestProvider)) {
                return;
            }
            // Removing first keeps a single registration of the listener when switching providers.
            locationManager.removeUpdates(locationListener);
        }

        // 该类型的LocationProvider不可用时，改用GPS_PROVIDER
        if (!locationManager.isProviderEnabled(requestProviderNew)) {
            requestProviderNew = LocationManager.GPS_PROVIDER;
        }

        // Stored after any fallback, so the next type 2 call compares against the provider
        // actually registered.
        requestProvider = requestProviderNew;
        locationManager.requestLocationUpdates(requestProvider, minTimeMs, minDistanceM,
                locationListener);
    }

    /**
     * 获取卫星数
     */
    public int getSatellites() {
        // 无定位权限时返回0
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }

        // getGpsStatus is only read below API 24; from API 24 on, the count cached by the
        // GnssStatus callback is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return gnssUsedInFix;
        }
        GpsStatus gpsStatus = locationManager.getGpsStatus(null);
        int usedCount = 0;
        for (GpsSatellite satellite : gpsStatus.getSatellites()) {
            if (satellite.usedInFix()) {
                usedCount++;
            }
        }

        return usedCount;
    }
}

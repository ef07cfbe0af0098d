/*
 * Chooses a location provider and update rate from a rough outdoor-or-indoor guess, and
 * re-requests updates whenever the accelerometer shows a switch between still and moving. A caller
 * passes its listener to requestLocationUpdates, which stores it and runs start: the accelerometer
 * is registered with this object, checkEnvironment sets isOutdoor, and adjustLocationUpdates
 * removes any earlier request and registers the stored listener with the chosen interval and
 * distance. Sensor callbacks that flip isMoving post adjustLocationUpdates to the handler.
 * getLastKnownLocation stands apart and only reads cached fixes. removeLocationListener undoes
 * both registrations.
 */
package com.android.farming.Activity.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.android.farming.base.App;

import java.util.List;

/**
 * Implements SensorEventListener so it can register itself for accelerometer events in start and
 * unregister itself in removeLocationListener.
 */
public class OldDynamicLocationManager implements SensorEventListener {
    private static final String TAG = "LocationOptimizer";
    /**
     * The outdoor constants request frequent, fine-grained updates and the indoor ones sparser
     * updates; adjustLocationUpdates picks one pair from isOutdoor.
     */
    private static final long OUTDOOR_INTERVAL_MS = 1000; // 1秒（室外高精度）
    private static final long INDOOR_INTERVAL_MS = 5000;  // 5秒（室内省电）
    private static final float OUTDOOR_DISTANCE_M = 1;     // 1米
    private static final float INDOOR_DISTANCE_M = 10;      // 10米
    
    private final Context context;
    private final LocationManager locationManager;
    private final SensorManager sensorManager;
    private LocationListener locationListener;


    /**
     * Set only by checkEnvironment, which runs once per start, so a motion change alone does not
     * recompute it.
     */
    private boolean isOutdoor = false;
    private boolean isMoving = false;
    public OldDynamicLocationManager(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);


        // 初始化定位参数
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /**
     * Returns null without location permission or when neither provider has a cached fix.
     * Otherwise it returns the fix with the later timestamp. On a tie, for example both at time
     * 1000, the network fix is chosen because the comparison is strict.
     */
    public Location getLastKnownLocation(){

        // 1. 检查权限
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location lastKnownLocation = null;

        // 2. 同时请求 GPS 和 Network 的位置
        Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // 3. 比较两者，选择更新的位置
        if (gpsLocation != null && networkLocation != null) {
            if (gpsLocation.getTime() > networkLocation.getTime()) {
                lastKnownLocation= gpsLocation; // GPS 更新
            } else {
                lastKnownLocation= networkLocation; // Network 更新
            }
        } else if (gpsLocation != null) {
            lastKnownLocation = gpsLocation; // 只有 GPS
        } else {
            // Also reached when both fixes are null, so null is returned.
            lastKnownLocation= networkLocation; // 只有 Network
        }

        return lastKnownLocation;
    }
    /**
     * The listener must be stored before start runs, because adjustLocationUpdates and
     * removeLocationListener use the field, not a parameter.
     */
    public void requestLocationUpdates(LocationListener locationListener){
        this.locationListener=locationListener;
        start();
    }
    /**
     * checkEnvironment has to run before adjustLocationUpdates so that isOutdoor is set when the
     * interval, distance and provider are chosen.
     */
    public void start() {
        // 注册传感器监听
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);

        // 启动初始定位策略
        checkEnvironment();
        adjustLocationUpdates();
    }
    /**
     * The argument is not consulted; updates are removed for the listener stored by
     * requestLocationUpdates.
     */
    public void removeLocationListener(LocationListener locationListener) {
        // 取消传感器监听
        sensorManager.unregisterListener(this);
        // 停止定位更新
        locationManager.removeUpdates(this.locationListener);
    }
    /**
     * checkWifiAvailability always returns true, so !hasWifi is false and isOutdoor ends up equal
     * to hasGps, that is, whether the last cached GPS fix was accurate to under 10 m.
     */
    private void checkEnvironment() {
        // 1. 检查上次GPS定位精度
        boolean hasGps = checkLastGpsSignal();
        // 2. 检查WiFi可用性
        boolean hasWifi = checkWifiAvailability();

        // 简单判断逻辑（可根据需要优化）
        isOutdoor = hasGps || !hasWifi;

        Log.d(TAG, "Environment detected: " + (isOutdoor ? "Outdoor" : "Indoor"));
    }

    /**
     * Without permission it returns before touching the existing request. Otherwise it removes the
     * stored listener first, so repeated calls from sensor flips replace the registration instead
     * of adding a second one.
     */
    private void adjustLocationUpdates() {

        // 1. 检查权限
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<String> allProviders = locationManager.getAllProviders();
        // 先停止现有更新
        locationManager.removeUpdates(this.locationListener);

        // 根据场景选择参数
        long interval = isOutdoor ? OUTDOOR_INTERVAL_MS : INDOOR_INTERVAL_MS;
        // Outdoor gives 1000 ms and 1 m, indoor gives 5000 ms and 10 m.
        float distance = isOutdoor ? OUTDOOR_DISTANCE_M : INDOOR_DISTANCE_M;

        // 优先使用GPS（室外），否则使用网络定位
        String provider = isOutdoor ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // If the preferred provider is absent from the device, the other one is tried with the
        // same interval and distance. If both are absent, it returns after the earlier
        // removeUpdates, leaving no active request.
        if (!allProviders.contains(provider)) {
            provider = isOutdoor ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (!allProviders.contains(provider)) {
                return;
            }
        }

        locationManager.requestLocationUpdates(
                provider,
                interval,
                distance,
                this.locationListener
        );
        String activeLocationProvider = getActiveLocationProvider(locationManager,this.locationListener);

        Log.d(TAG, String.format("Using %s: interval=%dms, distance=%.1fm",
                provider, interval, distance));
    }

    /**
     * Treats the length of the acceleration vector as a motion signal. At rest it is near gravity:
     * (0, 0, 9.8) gives 9.8, which counts as still. A reading of (3, 4, 10) gives sqrt(125), about
     * 11.18, above the 11.0 cutoff, which counts as moving.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 计算加速度大小
            double acceleration = Math.sqrt(
                    event.values[0] * event.values[0] +
                            event.values[1] * event.values[1] +
                            event.values[2] * event.values[2]);

            // 简单运动检测
            boolean currentlyMoving = acceleration > 11.0;

            // Only a change of state triggers a re-request, not every sample. The call is posted
            // so that it runs on the handler's looper thread.
            if (currentlyMoving != isMoving) {
                isMoving = currentlyMoving;
                handler.post(this::adjustLocationUpdates);
            }
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes are not used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Always reports WiFi as available, which removes WiFi from the outdoor decision.
     */
    private boolean checkWifiAvailability() {
        // 暂不检测WiFi，固定视为可用
        return true;
    }
    /**
     * The no-argument Handler binds to the looper of the thread constructing this object, so
     * construction must happen on a thread that has a Looper.
     */
    private Handler handler = new Handler();

    /**
     * Returns false without permission or without a cached GPS fix. Otherwise it returns true only
     * for accuracy strictly under 10 m: 8 m is true and 10 m is false. A fix with no accuracy
     * reports 0.0 and so counts as true.
     */
    private boolean checkLastGpsSignal() {
        // 1. 检查权限
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastLocation != null) {
            final float accuracy =  lastLocation.getAccuracy();
            return accuracy < 10; // 如果上次定位精度小于10米，认为是室外
        }


        return false;
    }

    /**
     * 获取当前可用的定位提供商
     * @param locationManager LocationManager 实例
     * @return 定位提供商类型，均不可用时返回 "none"
     */
    public String getActiveLocationProvider(LocationManager locationManager,
                                            LocationListener locationListener) {

        // 检查 GPS 是否可用
        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER) &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // Providers are tried in the order GPS, network, passive. The first one that is
            // listed, enabled and returned non-null by getProvider wins. A SecurityException drops
            // through to the next provider.
            try {
                GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
                    return LocationManager.GPS_PROVIDER;
                }
            } catch (SecurityException e) {
                // 忽略安全异常
            }
        }

        // 检查 Network 定位是否可用
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) &&
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            try {
                if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
                    return LocationManager.NETWORK_PROVIDER;
                }
            } catch (SecurityException e) {
                // 忽略安全异常
            }
        }

        // 检查 Passive 定位
        if (locationManager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER) &&
                locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {

            try {
                if (locationManager.getProvider(LocationManager.PASSIVE_PROVIDER) != null) {
                    return LocationManager.PASSIVE_PROVIDER;
                }
            } catch (SecurityException e) {
                // 忽略安全异常
            }
        }

        return "none";
    }
}

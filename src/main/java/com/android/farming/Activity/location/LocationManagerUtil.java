/*
 * Tracks the device position in two modes: a one-shot request and a continuous mode that listens
 * through LocationDynamicManager and also directly to the platform GPS provider. Continuous fixes
 * pass through dynamicLocationChanged and locationChanged. These publish accurate GPS fixes to
 * LocationHelper at once and buffer weaker fixes in FileDataBaseUtil until three minutes have
 * passed. Each fix a listener accepts is also saved to shared preferences and, when needed,
 * reverse-geocoded: first with the platform Geocoder, then with a web geocoder reached through a
 * Handler. All state sits in static fields behind one lazily built instance, and startLocation
 * must run before endLocation or onDestroy can undo it.
 */
package com.android.farming.Activity.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.GpsSatellite;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.entity.LatLng;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.tianditu.TianDiTuConstant;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LocationManagerUtil {
    /**
     * Created lazily by setSinleLocation or startLocation and shared by both; onDestroy drops it
     * so the next start builds a new one.
     */
    public static LocationDynamicManager dynamicLocationManager;
    private static LocationManager mLocationManager;
    public static ResultBack sinleLocationBack;
    private static final float minDistace = 1;//移动多远判定为移动距离处理
    public static final int minTime = 5 * 1000;//定位更新最小间隔时间
    /**
     * Format string that takes longitude first, then latitude; geocoder appends
     * TianDiTuConstant.kt() to the formatted result.
     */
    final static String host = "http://api.tianditu.gov.cn/geocoder?postStr={'lon':%s,'lat':%s,'ver':1}&type=geocode";
    final static int maxLocationTime = 3 * 60 * 1000;//精度未20米时，超过3分钟返回数据
    final static long mintAccuracy = 20;//精度
    /**
     * Time of the last fix that dynamicLocationChanged accepted, in milliseconds; 0 means none
     * since the last start or end, and the first call sets it to the current time.
     */
    static long lastTencentLocationTime;
    /**
     * Stays 0 until the first updateLocation after a start, so locationChanged publishes its first
     * fix whatever its accuracy.
     */
    static long lastUpdateLocationTime;//记录最后一次使用位置发生改变的时间
    private static final String locationProvider = LocationManager.GPS_PROVIDER;
    /**
     * In milliseconds: without an existing LocationHelper position, a restricted user gets a less
     * accurate fix only once this much time has passed since the last accepted one.
     */
    final static int timeDis = 10 * 1000;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile LocationManagerUtil instance;
    static ContinuousDynamicLocationListener continuousListener;
    static SingleDynamicLocationListener singleListener;
    static SysListener sysListener;

    private LocationManagerUtil() {
    }

    /**
     * Lazily creates the shared instance and locks only while it is still null; onDestroy sets it
     * back to null, so a later call builds a fresh one.
     */
    public static LocationManagerUtil getInstance() {
        if (instance == null) {
            synchronized (LocationManagerUtil.class) {
                if (instance == null) {
                    instance = new LocationManagerUtil();
                }
            }
        }
        return instance;
    }

    public static void setSinleLocationBack(ResultBack back) {
        sinleLocationBack = back;
    }

    //单次定位
    public void setSinleLocation() {
        // Nothing is registered when location is unavailable, and the callback is never called.
        if (!LocationHelper.isLocationAvailable())
            return;
        Log.e("location===========", "开始单次定位");
        if (dynamicLocationManager == null)
            dynamicLocationManager = new LocationDynamicManager(App.context());
        if (singleListener == null)
            singleListener = new SingleDynamicLocationListener();
        else
            dynamicLocationManager.removeLocationListener(singleListener) ;
        dynamicLocationManager.requestLocationUpdates(singleListener);
        Location location = dynamicLocationManager.getLastKnownLocation();
        if (location != null){
            // Delivers any cached fix at once, before a fresh one arrives; there is no null check
            // here, so setSinleLocationBack must already have been given a callback.
            sinleLocationBack.onResultBack(location);
        }
    }

    class SingleDynamicLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // A latitude or longitude of exactly 0 counts as no fix, so such updates are ignored
            // and the listener stays registered.
            if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                Log.e("location===========", "单次定位结果");
                dynamicLocationManager.removeLocationListener(singleListener);
                // Clearing the field makes the next setSinleLocation build a new listener instead
                // of removing this one again.
                singleListener = null;
                saveLocation(location);
                if (sinleLocationBack != null)
                    sinleLocationBack.onResultBack(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    public boolean hasStartLocation() {
        // The continuous listener is non-null only between startLocation and endLocation, so it
        // serves as the running flag.
        return continuousListener != null;
    }

    public void startLocation() {
        // A second call while tracking is running registers nothing.
        if (continuousListener != null)
            return;
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Tracking needs at least one of the fine or coarse permissions; with neither, it
            // silently does not start.
            return;
        }
        Log.e("location===========", "开始连续定位");
        if (dynamicLocationManager == null)
            dynamicLocationManager = new LocationDynamicManager(App.context());
        if (mLocationManager == null)
            mLocationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
        continuousListener = new ContinuousDynamicLocationListener();
        dynamicLocationManager.requestLocationUpdates(continuousListener);

        sysListener = new SysListener();
        // Per the platform API, updates come at most every minTime milliseconds (5000) and after
        // at least minDistace metres (1).
        mLocationManager.requestLocationUpdates(locationProvider, minTime, minDistace, sysListener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the same GpsStatus.Listener is wrapped in a GnssStatus callback, and
            // that callback object is kept so endLocation can unregister it.
            gnssStatusCallback = LocationDynamicManager.gnssStatusCallback(gpsStatusListener);
            mLocationManager.registerGnssStatusCallback(gnssStatusCallback);
        } else {
            mLocationManager.addGpsStatusListener(gpsStatusListener);
        }

        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        // Clears the buffered low-accuracy fixes, so the three-minute selection in locationChanged
        // starts empty for this run.
        fileDataBaseUtil.deleteLocation();
        fileDataBaseUtil.close();
    }

    public void endLocation() {
        Log.e("location===========", "结束定位");
        if (dynamicLocationManager != null) {
            if (singleListener != null) {
                dynamicLocationManager.removeLocationListener(singleListener);
                singleListener = null;
            }
            if (continuousListener != null) {
                dynamicLocationManager.removeLocationListener(continuousListener);
                continuousListener = null;
            }
        }
        if (mLocationManager != null) {
            if (sysListener != null) {
                mLocationManager.removeUpdates(sysListener);
                sysListener = null;
            }
            // The satellite-status listener started with the location (GnssStatus from API 24 on)
            // is always unregistered here.
            if (gnssStatusCallback != null) {
                mLocationManager.unregisterGnssStatusCallback(gnssStatusCallback);
                gnssStatusCallback = null;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && gpsStatusListener != null)
                mLocationManager.removeGpsStatusListener(gpsStatusListener);
        }
        // Resetting both timestamps makes the next run treat its first fix as the first again.
        lastTencentLocationTime = 0;
        lastUpdateLocationTime = 0;
    }

    public void onDestroy() {
        endLocation();
        // Clearing the instance and both managers forces getInstance and startLocation to rebuild
        // everything on next use.
        instance = null;
        dynamicLocationManager = null;
        mLocationManager = null;
    }

    class ContinuousDynamicLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                // Continuous fixes are also passed to the one-shot callback when one is set,
                // before saving and filtering.
                if (sinleLocationBack != null)
                    sinleLocationBack.onResultBack(location);
                Log.e("location===========", "连续定位结果");
                saveLocation(location);
                dynamicLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    GnssStatus.Callback gnssStatusCallback;

    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {//定位卫星状态变化
            Log.e("location===========", "卫星变化"+getSatellites());
            // On every satellite event this logs the used-satellite count, calls
            // adjustLocationUpdates with 2 on the shared dynamic manager, and refreshes
            // LocationHelper's satellite display.
            dynamicLocationManager.adjustLocationUpdates(2);
            LocationHelper.getInstance().setSatellites();
        }
    };

    /**
     * Filters fixes only for users whose stored nUserType is "1" and whose NetID contains neither
     * "Test" nor "test"; every other user's fixes go straight to locationChanged.
     */
    private void dynamicLocationChanged(Location location) {
        if (lastTencentLocationTime == 0)
            lastTencentLocationTime = System.currentTimeMillis();
        if (SharedPreUtil.read("nUserType").equals("1")
                && !SharedPreUtil.read("NetID").contains("Test")
                && !SharedPreUtil.read("NetID").contains("test")) {
            if (LocationHelper.location == null) {//腾讯定位返回位置为空时
                // With no LocationHelper position yet, a GPS fix of 20 m or better is taken at
                // once; anything else is taken only after a 10 s gap, e.g. a 50 m network fix
                // arriving 12 s after the last accepted one.
                if (location.getAccuracy() <= mintAccuracy && location.getProvider().equals(locationProvider)) {
                    lastTencentLocationTime = System.currentTimeMillis();
                    locationChanged(location);
                } else if (System.currentTimeMillis() - lastTencentLocationTime > timeDis && LocationHelper.getInstance() != null) {
                    lastTencentLocationTime = System.currentTimeMillis();
                    locationChanged(location);
                }
            } else {
                // Once a position exists, either condition is enough: any GPS-provider fix, or any
                // fix within 20 m.
                if (location.getAccuracy() <= mintAccuracy || location.getProvider().equals(locationProvider)) {
                    lastTencentLocationTime = System.currentTimeMillis();
                    locationChanged(location);
                }
            }
        } else {
            locationChanged(location);
        }
    }

    public void locationChanged(Location location) {
        if (null == location)
            return;
        if (location.getLatitude() == 0 || location.getLongitude() == 0)
            return;
        // For example, a 15 m GPS fix is published directly, while a 15 m network fix takes the
        // buffered path below.
        if (location.getAccuracy() <= mintAccuracy && location.getProvider().equals(locationProvider)) {
            updateLocation(location);//精度够
        } else {
            if (lastUpdateLocationTime == 0) {//首次使用精度不够的定位
                updateLocation(location);
                return;
            } else if (location.getAccuracy() > mintAccuracy + 10 && location.getProvider().equals(LocationManager.NETWORK_PROVIDER)) {
                return;//精度太差
            }
            FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
            fileDataBaseUtil.insertLocation(location);
            // Within 180000 ms of the last publish, weak fixes are only stored; e.g. 100 s after a
            // publish the fix is inserted and nothing is published.
            if (System.currentTimeMillis() - lastUpdateLocationTime < maxLocationTime) {
                fileDataBaseUtil.close();
                return;
            }
            // After three minutes, whatever getLastLocation returns for the fixes since
            // lastUpdateLocationTime is published; publishing resets the timer, so the next window
            // starts over.
            Location bestLocation = fileDataBaseUtil.getLastLocation(lastUpdateLocationTime);
            if (null != bestLocation)
                updateLocation(bestLocation);//超过3分钟精度不够，使用该段时间内精度最好的一个
            fileDataBaseUtil.close();
        }
    }

    public void updateLocation(Location location) {
        // The timestamp is set before LocationHelper gets the fix, so the three-minute window
        // restarts with every publish.
        lastUpdateLocationTime = System.currentTimeMillis();
        LocationHelper.getInstance().setLocation(location);
    }

    class SysListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Platform GPS fixes skip the user-type filter in dynamicLocationChanged and never
            // reach the one-shot callback.
            if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                Log.e("location===========", "系统连续定位结果");
                location.setAltitude(1);
                locationChanged(location);
                saveLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    public void setSatellites(ImageView satellites) {
        try {
            if (!LocationHelper.isLocationAvailable()) {//未打开定位
                if (satellites.getVisibility() == View.VISIBLE)
                    satellites.setVisibility(View.GONE);
                return;
            }
            // Looked up again on every call, because the pre-API-24 path of getSatellites reads it
            // and it may still be null if tracking never started.
            mLocationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
            int count = getSatellites();
            int level;
            int resource = R.mipmap.icon_gps5;
            // Maps the used-satellite count to five levels: fewer than 4 gives 1, 4–5 gives 2, 6–7
            // gives 3, 8–9 gives 4, and 10 or more keeps level 5 with icon_gps5; e.g. 7 satellites
            // gives level 3.
            if (count < 4) {
                resource = R.mipmap.icon_gps1;
                level = 1;
            } else if (count < 6) {
                resource = R.mipmap.icon_gps2;
                level = 2;
            } else if (count < 8) {
                resource = R.mipmap.icon_gps3;
                level = 3;
            } else if (count < 10) {
                resource = R.mipmap.icon_gps4;
                level = 4;
            } else {
                level = 5;
            }
            Object data = satellites.getTag();
            // The view's tag holds the level last shown, so an unchanged level skips reloading the
            // image.
            if (data != null && data instanceof Integer && (int) data == level) {
                return;
            }
            if (satellites.getVisibility() == View.GONE)
                satellites.setVisibility(View.VISIBLE);
            satellites.setTag(level);
            satellites.setImageResource(resource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSatellites() {
        // Returns 0 when neither location permission is granted, which setSatellites shows as
        // level 1.
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the count comes from LocationDynamicManager.gnssUsedInFix; older
                // versions count the satellites that report usedInFix in the current GpsStatus.
                return LocationDynamicManager.gnssUsedInFix;
            }
            int maxSatellites = 0;
            Iterator<GpsSatellite> iters = mLocationManager.getGpsStatus(null).getSatellites()
                    .iterator();
            while (iters.hasNext()) {
                GpsSatellite gpsInfo = iters.next();
                if (gpsInfo.usedInFix()) {
                    maxSatellites++;
                }
            }
            return maxSatellites;
        }
    }

    //获取Android当前位置----------------------------------------------
    Location lastQueryLocation;

    private void saveLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Coordinates are stored as a JSON LatLng under "location" on every call, before any
        // address lookup.
        SharedPreUtil.save("location", new Gson().toJson(latLng));
        String city = SharedPreUtil.read("locationCountry");
        // A lookup runs when the address or stored "locationCountry" is empty, when no lookup has
        // succeeded yet, or when the fix is more than 200 away by MapUtil.GetDistince from the
        // last looked-up position.
        if (LocationHelper.Address.equals("") || city.equals("")) {
            getAddress(location);
        } else if (lastQueryLocation != null) {
            if (MapUtil.GetDistince(location.getLatitude(), location.getLongitude(), lastQueryLocation.getLatitude(), lastQueryLocation.getLongitude()) > 200) {
                getAddress(location);
            }
        } else {
            getAddress(location);
        }
    }

    boolean isLoading;

    /**
     * Runs the platform Geocoder on a new thread because the lookup blocks. Incomplete results or
     * exceptions are passed to handler as message 1001 so the web geocoder is tried; an empty
     * result list tries nothing further.
     */
    private void getAddress(final Location location) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Geocoder geocoder = new Geocoder(App.context(), Locale.getDefault());//创建Geocoder对象
                    List<Address> results = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (results.size() > 0) {
                        Address address = results.get(0);
                        String city = address.getAdminArea();
                        // Strips "中国" and the admin-area name from the first address line; an
                        // empty remainder counts as incomplete.
                        String address1 = address.getAddressLine(0).replace("中国", "").replace(city, "");
                        String locality = address.getLocality();
                        String countryName = address.getSubLocality();
                        if (StrUtil.isNull(locality) || StrUtil.isNull(countryName) || address1.equals("")) {
                            Message message = new Message();
                            message.what = 1001;
                            message.obj = location;
                            handler.sendMessage(message);
                        } else {
                            lastQueryLocation = location;
                            LocationHelper.Address = address1;
                            SharedPreUtil.save("locationCity", locality);
                            SharedPreUtil.save("locationCountry", countryName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(1001, location));
                }
            }
        }.start();
    }

    /**
     * Bound to the looper of the thread that creates the instance, so geocoder, triggered from the
     * Geocoder thread, runs on that thread instead.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1001) {
                Location location = (Location) message.obj;
                geocoder(location);
            }
            return false;
        }
    });

    private void geocoder(final Location location) {
        // isLoading allows one web request at a time; fallbacks arriving while a request is
        // pending are dropped, and both callbacks reset the flag.
        if (isLoading)
            return;
        isLoading = true;
        RequestParams params = new RequestParams();
        String url = String.format(host, location.getLongitude() + "", location.getLatitude() + "")+TianDiTuConstant.kt();
        AsyncHttpClientUtil.get(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObj) {
                super.onSuccess(statusCode, headers, jsonObj);
                try {
                    JSONObject result = jsonObj.getJSONObject("result");
                    JSONObject addressComponent = result.getJSONObject("addressComponent");
                    String address1 = addressComponent.getString("address");
                    String locality = addressComponent.getString("city");
                    String countryName = addressComponent.getString("county");
                    // Fields are saved only when city, county and address are all present; a parse
                    // error leaves the earlier values in place.
                    if (!StrUtil.isNull(locality) && !StrUtil.isNull(countryName) && !address1.equals("")) {
                        lastQueryLocation = location;
                        LocationHelper.Address = address1;
                        SharedPreUtil.save("locationCity", locality);
                        SharedPreUtil.save("locationCountry", countryName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isLoading = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                isLoading = false;
            }
        });
    }
}

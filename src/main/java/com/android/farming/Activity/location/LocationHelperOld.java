/*
 * Listens for GPS fixes and satellite status, and publishes accepted fixes to
 * LocationHelper.location and to the registered map and main callbacks. Each incoming fix goes
 * through locationChanged. A precise GPS fix, or the first fix, is published at once. Other fixes
 * are stored in a file database, and one stored fix is published once three minutes have passed
 * since the last publish. For user type "1", updateLocation also records track points spaced by a
 * configurable distance. Separately, the number of satellites used in the fix is turned into a
 * five-level signal icon.
 */
package com.android.farming.Activity.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;

/**
 * 定位监听处理
 */
public class LocationHelperOld {
    public static Location location;//位置信息
    /**
     * Wall-clock milliseconds of the last published fix; 0 means nothing has been published yet,
     * which makes locationChanged accept the next fix unconditionally.
     */
    public static long lastGpsTime =  0;//上次位置信息时间
    public static String Address = "";//地址

    private static LocationManager locationManager;//定位管理
    private String locationProvider = LocationManager.GPS_PROVIDER;//定位提供方
    /**
     * Passed to requestLocationUpdates as the minimum interval between updates; together with
     * minDistace, updates come at most every 5 s and after at least 0.5 m of movement.
     */
    public static final int minTime = 5000;//定位最小时间：毫秒
    private final float minDistace = 0.5f;//定位最下距离：米
    private static LocationCallBack mapCallBack,mainCallBack;
    private static ResultBack satellitesBack;
    /**
     * GPS fixes at or below 20 m are published immediately; once a fix exists, network fixes worse
     * than 30 m (this plus 10) are dropped entirely.
     */
    static final long mintAccuracy = 20;//最小准确度：米
    /**
     * Three minutes: within this window after the last publish, lower-quality fixes are only
     * stored in the database.
     */
    static final int maxLocationTime = 3 * 60 * 1000;//最大定位超时时间：毫秒


    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile LocationHelperOld instance;

    /**
     * Either fine or coarse permission is enough, but the GPS provider itself must be enabled; a
     * device with only network location on returns false.
     */
    public static boolean isLocationAvailable() {
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager locationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null whenever location is unavailable, so every caller must null-check. Once
     * created, the instance is kept even if permission is revoked later.
     */
    public static LocationHelperOld getInstance() {
        if (!isLocationAvailable())
            return null;
        if (instance == null) {
            synchronized (LocationHelperOld.class) {
                if (instance == null)
                    instance = new LocationHelperOld();
            }
        }
        return instance;
    }

    private LocationHelperOld() {
        // Field initializers run before the constructor body, so mlocationListener and
        // gpsStatusListener are already non-null when initLocation registers them.
        initLocation();
    }

    /**初始化定位**/
    private void initLocation() {
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        //声明LocationManager对象
        locationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
        //设置回调（获取定位信息）
        locationManager.requestLocationUpdates(locationProvider, minTime, minDistace, mlocationListener);
        //添加状态监听
        locationManager.addGpsStatusListener(gpsStatusListener);

        // Clears previously stored candidate fixes, so the three-minute selection starts from an
        // empty table for this instance.
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        fileDataBaseUtil.deleteLocation();
        fileDataBaseUtil.close();
    }

    /**
     * 设置地图回调监听
     *
     * @param mapCallBack
     */
    public static void setMapCallBack(LocationCallBack mapCallBack) {
        LocationHelperOld.mapCallBack = mapCallBack;
    }

    /**
     * 设置卫星回调监听
     *
     * @param satellitesBack
     */
    public static void setSatellitesBack(ResultBack satellitesBack) {
        LocationHelperOld.satellitesBack = satellitesBack;
    }

    public static void setMainCallBack(LocationCallBack mainCallBack) {
        LocationHelperOld.mainCallBack = mainCallBack;
    }

    /**
     * Every GPS status event is forwarded as an empty result, which the receiver can use to
     * refresh the signal icon through setSatellites.
     */
    GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            if (satellitesBack!= null) satellitesBack.onResultBack("");
        }
    };

    LocationListener mlocationListener = new LocationListener() {

        //位置变更监听实现
        @Override
        public void onLocationChanged(Location loc) {
            // A latitude or longitude of exactly 0 is treated as no fix and ignored.
            if (loc != null && loc.getLatitude() != 0 && loc.getLongitude() != 0) {
                Log.e("locationChanged_gps", loc.getAccuracy() + "");
                loc.setAltitude(1);
                locationChanged(loc);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            //状态改变
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };

    //位置变更
    public static void locationChanged(Location loc) {
        if (loc != null && loc.getLatitude() != 0 && loc.getLongitude() != 0){
            Log.e("locationChanged", loc.getLongitude() + "," + loc.getLatitude());
            if (loc.getAccuracy() <= mintAccuracy && loc.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                updateLocation(loc);
            } else if (lastGpsTime == 0){
                updateLocation(loc);
            } else if (!(loc.getAccuracy() > (mintAccuracy + 10) && loc.getProvider().equals(LocationManager.NETWORK_PROVIDER))) {
                FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                fileDataBaseUtil.insertLocation(loc);
                //3分钟更新一次位置
                if (System.currentTimeMillis() - lastGpsTime < maxLocationTime){
                    fileDataBaseUtil.close();
                } else {
                    //超过3分钟取位置精度最好的
                    Location lastLoc = fileDataBaseUtil.getLastLocation(lastGpsTime);
                    if (lastLoc != null)  updateLocation(lastLoc);
                    fileDataBaseUtil.close();
                }
            }
        }
    }

    //更新位置
    public static void updateLocation(Location loc) {
        lastGpsTime = System.currentTimeMillis();
        LocationHelper.location = loc;
        if (mapCallBack != null) mapCallBack.locationChange(loc);
        if (mainCallBack != null) {
            mainCallBack.locationChange(loc);
            if (SharedPreUtil.read("nUserType").equals("1"))
                saveLocation(loc);//记录位置
        }
    }

    //记录位置
    public static void saveLocation(Location loc) {
        // The spacing comes from the "GpsDistance" preference; an empty value, an unparseable
        // value or 0 falls back to 10 m. Example with 10 m: a point 8 m from lastPoint is skipped
        // and lastPoint stays put, so later points keep being measured against it; a point 12 m
        // away is recorded and becomes the new reference.
        if (!SysConfig.hasRecordLocation()) return;
        double gpsDistance = 0;
        try {
            String GPsDistance = SharedPreUtil.read("GpsDistance");
            if (!GPsDistance.equals(""))
                gpsDistance = Double.parseDouble(GPsDistance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (gpsDistance == 0) gpsDistance = minDistance;
        if (loc != null) {
            if (lastPoint == null || MapUtil.getDistance(loc.getLatitude(), loc.getLongitude(), lastPoint.getLatitude(), lastPoint.getLongitude()) >= gpsDistance) {
                lastPoint = loc;
                //如果采点地图存在，在地图上添加点
                addLocation(loc);
                FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                fileDataBaseUtil.insertGps(loc);
                fileDataBaseUtil.close();
            }
        }
    }

    /**
     * Held only in memory as a static, so the spacing check restarts with the first point after
     * the process starts.
     */
    private static Location lastPoint;//上次采集点位置
    private static final double minDistance = 10;//最小采点距离：米

    /**
     * Besides notifying the map, this also overwrites LocationHelper.location with the recorded
     * point.
     */
    private static void addLocation(Location loc) {
        if (loc != null && loc.getLatitude() != 0 && loc.getLongitude() != 0) {
            LocationHelper.location = loc;
            if (mapCallBack != null) mapCallBack.addLocatoin(loc);
        }
    }

    /**
     * 根据卫星数量设置信号图标
     *
     * @param gpsImage
     */
    public static void setSatellites(ImageView gpsImage) {
        try {
            LocationManager manager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (gpsImage.getVisibility() == View.VISIBLE)
                    gpsImage.setVisibility(View.GONE);
                return;
            }
            // Assigns the shared static manager so getSatellites has one even when initLocation
            // never ran.
            locationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
            if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (gpsImage.getVisibility() == View.VISIBLE)
                    gpsImage.setVisibility(View.GONE);
                return;
            }

            if (LocationHelper.location == null) return;
            int satellites = getSatellites();
            int type = 5;
            int gpsDrawable = R.mipmap.icon_gps5;
            if (satellites < 4) {
                type = 1;
                gpsDrawable = R.mipmap.icon_gps1;
            } else if (satellites < 6) {
                type = 2;
                gpsDrawable = R.mipmap.icon_gps2;
            } else if (satellites < 8) {
                type = 3;
                gpsDrawable = R.mipmap.icon_gps3;
            } else if (satellites < 10) {
                type = 4;
                gpsDrawable = R.mipmap.icon_gps4;
            }
            Object gpsTag = gpsImage.getTag();
            if (gpsTag != null && gpsTag instanceof Integer && (int) gpsTag == type) return;
            if (gpsImage.getVisibility() == View.GONE)
                gpsImage.setVisibility(View.VISIBLE);
            gpsImage.setTag(type);
            gpsImage.setImageResource(gpsDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取卫星数量
    public static int getSatellites() {
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        int count = 0;
        for (GpsSatellite gpsSatellite : locationManager.getGpsStatus(null).getSatellites()) {
            if (gpsSatellite.usedInFix()) count++;
        }
        return count;
    }

    /**
     * gps开关状态改变
     */
    public static void gpsSwitchState() {
        if (satellitesBack != null) satellitesBack.onResultBack("");
    }
}

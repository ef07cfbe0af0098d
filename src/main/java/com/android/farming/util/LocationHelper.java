/*
 * Keeps the latest GPS fix in static fields and hands it to two registered callbacks. getInstance
 * creates the single instance, whose constructor registers mlocationListener for GPS updates. Each
 * fix passes through updateLocation, which throttles and forwards it, and for user type 1 passes
 * it on to saveLocation. saveLocation stores only points far enough from the last saved one. All
 * of this state is static and shared across the process.
 */
package com.android.farming.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.android.farming.base.App;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;

public class LocationHelper {

    public static final int gpsPeriodTime = 2000;
    public static long lastGpsTime = 0;
    private static LocationCallBack mapCallBack;
    private static LocationCallBack mainCallBack;
    public static String Address = "";
    public static Location location;

    private static volatile LocationHelper instance;

    /**
     * Returns null, and creates nothing, when neither fine nor coarse permission is granted or the
     * GPS provider is off, so callers must check the result. The inner null check, together with
     * the volatile field, keeps two threads from each building an instance and registering a
     * listener.
     */
    public static LocationHelper getInstance(){
        if ( ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_open = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_open) {
            return null;
        }
        if(instance==null) {
            synchronized(LocationHelper.class) {
                if (instance ==null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }
    /**
     * Instance field initializers run before this body, including locationProvider and
     * mlocationListener declared further down, so initLocation sees them set.
     */
    private LocationHelper() {
        initLocation();
    }

    private final int minTime = 1000; //状态改变的最小时间间隔
    private final int minDistace = 1; //状态改变的最小距离

    private void initLocation() {

        LocationManager locationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_open = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_open) {
            return;
        }
        locationManager = (LocationManager) App.context().getSystemService(Context.LOCATION_SERVICE);

        // 没有定位权限时不注册监听
        if (ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(App.context(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Requests updates at most every minTime milliseconds, and only after a move of at least
        // minDistace metres.
        locationManager.requestLocationUpdates(locationProvider, minTime, minDistace, mlocationListener);
    }


    private String locationProvider = LocationManager.GPS_PROVIDER;
    LocationListener mlocationListener = new LocationListener() {
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {

        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {

        }

        // 当坐标改变时触发此函数，若Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            // A fix with latitude or longitude exactly 0 is dropped as unset.
            if(location!=null && location.getLatitude()!=0 && location.getLongitude()!=0) {
                updateLocation(location);
        }

        }
    };

    public static void setMapCallBack(LocationCallBack mapCallBack) {
        LocationHelper.mapCallBack = mapCallBack;
    }
    public static void setMainCallBack(LocationCallBack mainCallBack){
        LocationHelper.mainCallBack = mainCallBack;
    }
    public static void updateLocation(Location location) {

        if(location!=null && location.getLatitude()!=0 && location.getLongitude()!=0) {
            long now = System.currentTimeMillis();
            // With lastGpsTime 10000 and now 11500, the gap of 1500 is below 2000, so this fix is
            // ignored and lastGpsTime stays 10000. The first fix at 12000 or later is taken.
            if (now - lastGpsTime < gpsPeriodTime) {
                return;
            }
            lastGpsTime = now;
            LocationHelper.location = location;

            if (mapCallBack != null) {
                mapCallBack.locationChange(location);
            }
            // Saving sits inside this check, so no point is stored unless a main callback is set
            // and the stored nUserType is 1.
            if (mainCallBack != null) {
                mainCallBack.locationChange(location);
                String nUserType = SharedPreUtil.read("nUserType");
                if (nUserType.equals("1")) {
                    saveLocation(location);
                }
            }
        }
    }

    private final static double minDistance = 10;//10米

    public static void saveLocation(Location l) {

        if(!SysConfig.hasRecordLocation()){
            return;
        }
        double minDistanceTemp=0;

        try {
            String gpsDistance =  SharedPreUtil.read("GpsDistance");
            if(!gpsDistance.equals("")){
                minDistanceTemp = Double.parseDouble(gpsDistance);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing, empty, unparsable or zero GpsDistance falls back to 10. For example, "25"
        // sets the threshold to 25, in the unit MapUtil.getDistance returns.
        if (minDistanceTemp == 0) {
            minDistanceTemp = minDistance;
        }

        if (l != null) {
            if (lastPoint != null) {
                double d = MapUtil.getDistance(l.getLatitude(), l.getLongitude(), lastPoint.getLatitude(), lastPoint.getLongitude());
                if(d<minDistanceTemp){
                    return;
                }
            }
            // lastPoint moves only when a point is kept, so distance is measured from the last
            // saved point, not the last fix. Small steps are therefore saved once their total
            // passes the threshold.
            lastPoint=l;

            addLocation(l);
            // A new FileDataBaseUtil is opened for each saved point and closed right after the
            // insert.
            FileDataBaseUtil  fileDataBaseUtil= new FileDataBaseUtil();
            fileDataBaseUtil.insertGps(l);
            fileDataBaseUtil.close();

        }
    }
    private static void  addLocation(Location l){

        if (l == null) {
            return;
        }
        if (l.getLatitude() == 0 || l.getLongitude() == 0) {
            return;
        }
        location =l;
        if (mapCallBack != null) {
            mapCallBack.addLocatoin(l);
        }
    }
    private static Location lastPoint;

}

/*
 * Converts positions between WGS-84 and the GCJ-02 offset datum. WGS84ToGCJ02 adds an offset from
 * delta, which evaluates two polynomial-plus-sine series and scales them from metres on the
 * ellipsoid to degrees at the point's latitude. GCJ02ToWGS84 inverts this by repeatedly applying
 * the forward conversion. Both return points outside a rough bounding box unchanged.
 */
package com.android.farming.util;

import com.android.farming.entity.LatLng;

public class CoordinateUtil {

    private static final String TAG = "CoordinateUtil";
    private static double earthRadius = 6378245.0;//克拉索夫斯基椭球参数长半轴a
    private static double eccentricitySquared = 0.006693421622965823;//克拉索夫斯基椭球参数第一偏心率平方
    /**
     * Convergence tolerance in degrees for GCJ02ToWGS84; it is public and mutable, so changing it
     * affects every later conversion.
     */
    public static double _error = 1e-6;
    /**
     * 84 to 火星坐标系(GCJ-02) World Geodetic System ==> Mars Geodetic System
     **/
    public static LatLng WGS84ToGCJ02(LatLng location) {
        // Returns the same object, not a copy, for points outside the box.
        if(!isInChina(location)){
            return location;
        }

        LatLng mglatlng = delta(location);
        double lat = location.latitude + mglatlng.latitude;
        double lng = location.longitude + mglatlng.longitude;

        return new LatLng(lat,lng);
    }

    /** 火星坐标系 (GCJ-02) to 84 * */
    public static LatLng GCJ02ToWGS84(LatLng location) {
        if(!isInChina(location)){
            return location;
        }

        //迭代逼近，直到误差小于_error
        LatLng initPos = location;
        LatLng cur_wgs = new LatLng(initPos.latitude, initPos.longitude) ;
        LatLng cur_gcj = WGS84ToGCJ02(cur_wgs);
        double dx = cur_gcj.longitude - location.longitude;
        double dy = cur_gcj.latitude - location.latitude;
        // Each round subtracts the remaining forward-conversion error from the current guess and
        // repeats until both axis errors are within _error.
        while (Math.abs(dx) > _error || Math.abs(dy) > _error) {
            cur_wgs = new LatLng(cur_wgs.latitude - dy, cur_wgs.longitude - dx);
            cur_gcj = WGS84ToGCJ02(cur_wgs);
            dx = cur_gcj.longitude - location.longitude;
            dy = cur_gcj.latitude - location.latitude;
        }
        return cur_wgs;
    }

    public static Boolean isInChina(LatLng location){
        //粗略的中国经纬度范围
        double latitude = location.latitude;
        double longitude = location.longitude;
        // The bounds are inclusive, so a point exactly on an edge counts as inside.
        return  longitude >= 72.004 && longitude <= 137.8347 && latitude >= 0.8293 && latitude <= 55.8271;
    }

    private static double transformLat(double x,double y){
        double lat = -100.0+ x*2.0 + y*3.0+0.2*y*y+0.1*x*y+0.2*Math.sqrt(Math.abs(x));
        lat += (20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0;
        lat += (20.0*Math.sin(y*Math.PI)+40.0*Math.sin(y/3.0*Math.PI))*2.0/3.0;
        lat += (160.0*Math.sin(y/12.0*Math.PI)+320*Math.sin(y*Math.PI/30.0))*2.0/3.0;
        return lat;
    }

    private static double transformLng(double x,double y) {
        double lng = 300.0+x+2.0*y+0.1*x*x+0.1*x*y+0.1*Math.sqrt(Math.abs(x));
        lng += (20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0;
        lng += (20.0*Math.sin(x*Math.PI)+40.0*Math.sin(x/3.0*Math.PI))*2.0/3.0;
        lng += (150.0*Math.sin(x/12.0*Math.PI)+300.0*Math.sin(x/30.0*Math.PI))*2.0/3.0;
        return lng;
    }

    private static LatLng delta(LatLng location){
        double g_lng = location.longitude;
        double g_lat = location.latitude;

        // Both series take offsets from 105°E, 35°N, so the point is expressed relative to that
        // origin first.
        double dLat = transformLat(g_lng-105.0,g_lat-35.0);
        double dLng = transformLng(g_lng-105.0,g_lat-35.0);

        double radLat = g_lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1.0-eccentricitySquared*magic*magic;
        double sqrtMagic = Math.sqrt(magic);

        // Converts the latitude shift to degrees with the meridian radius a(1-e²)/(1-e²sin²φ)^1.5,
        // and the longitude shift with the parallel radius a·cosφ/√(1-e²sin²φ).
        dLat = (dLat*180.0)/(((earthRadius*(1-eccentricitySquared))/(magic*sqrtMagic))*Math.PI);
        dLng = (dLng*180.0)/(((earthRadius/sqrtMagic)*Math.cos(radLat))*Math.PI);

        return new LatLng(dLat,dLng);
    }

}

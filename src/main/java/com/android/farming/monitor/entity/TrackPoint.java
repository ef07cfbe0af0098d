/*
 * Holds one track point with its position, time, mileage and heading.
 */
package com.android.farming.monitor.entity;

public class TrackPoint {
    /**
     * x and y are kept separately from lat and lng.
     */
    public double x;
    public double y;
    public double lat;    //纬度
    public double lng;  //经度
    public double mileage;   //当前里程(单位：m)
    public String dateTime; //轨迹点时间
    public float anagle;  //方向角度0~360
}

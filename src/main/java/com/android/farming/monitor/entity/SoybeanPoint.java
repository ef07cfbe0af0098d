/*
 * Holds one soybean survey point with its ids and coordinates.
 */
package com.android.farming.monitor.entity;

//大豆的点
public class SoybeanPoint {
    public String guid;
    public String netId;
    public String recordId;
    public double x; //经度
    public double y; //纬度
}

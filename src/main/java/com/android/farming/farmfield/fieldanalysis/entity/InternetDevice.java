/*
 * Plain mutable holder for a device's table name, ids, X/Y position and distance.
 */
package com.android.farming.farmfield.fieldanalysis.entity;

//计算插值时需要的参数
public class InternetDevice {
    //距离田地的距离
    public double distance;
    public String TableName = "";
    public String NetID = "";
    public String GUID = "";
    public double X;
    public double Y;

}

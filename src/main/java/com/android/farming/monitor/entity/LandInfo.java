/*
 * Describes one surveyed plot with its position, radius and the record it belongs to.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class LandInfo implements Serializable {
    public String NetId = "";
    public String Statue = "";
    public double x;  //经度
    public double y;  //纬度
    /**
     * Defaults to 0.0; its unit is not stated here.
     */
    public double radius;
    public String plantStyle = "";
    public String guid = "";
    public String tabName = "";
    public String dataGuid = "";
    public String uploadTime = "";
    /**
     * Unlike the other strings, this one starts as null.
     */
    public String createTime;
}

/*
 * Describes one photo or media file attached to a table record, with its position.
 */
package com.android.farming.monitor.entity;

public class Media {

    public String filelastname = "";
    public String RecordID = "";
    public String phototime = "";
    public String Remark = "";
    public String TableName = "";
    public String NetID = "";
    public String photoPath = "";
    public String fiePath = "";
    /**
     * Only 0 (the default, not finished) and 1 (finished) are described.
     */
    public int statue = 0;  //0默认未完成 1完成
    public String primaryId = "";
    /**
     * x is longitude and y latitude, both 0.0 until they are set.
     */
    public double x;    //经度
    public double y;     //纬度
}

/*
 * Holds the signed-in user's profile fields.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class MyUser implements Serializable {
    public String NetName = "";
    public String Name = "";
    public String NetID = "";
    public String PassWord = "";
    public String Telphone = "";
    /**
     * Numeric user-type id, separate from the nUserType string.
     */
    public int netType = 0;// 用户类型的id
    public String nUserType = "";
    public String headUrl = "";
    /**
     * A string code: "1" for a centre point, "0" for a polygon.
     */
    public String PointType = "";//1中心点 0多边形
}

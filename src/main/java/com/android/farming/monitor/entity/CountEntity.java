/*
 * Holds one row of reporting statistics, parsed by Gson from resultList and passed between screens
 * as a Serializable extra.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class CountEntity implements Serializable {
    public String nameInfo = "";//测报员
    public String userName = "";
    public String allCount = "";//总上报测次数
    public String disCount = "";//灾害发生次数
    public String checkArea = "";//查虫面积
    public String TotalScore = "";//积分
    public String NetID = "";
    public String TableName = "";//测报项目表名
    /**
     * Unlike the other strings, nUserType has no default and stays null unless the JSON sets it.
     */
    public String nUserType;//用户类型
    public String typeName = "";//作物类型
    public String plantArea = "";//种植面积
    public double dArea;

}

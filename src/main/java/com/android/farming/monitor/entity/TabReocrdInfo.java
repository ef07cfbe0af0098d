/*
 * Holds one table's occurrence summary: area, names, crop, category and counts.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class TabReocrdInfo implements Serializable {
    public String Area = "";
    public String checkArea = "";//抽查面积
    public String surveyType = "";
    public String tabOtherName = "";
    public String tableName = "";
    public String type = "";
    public String typeName = "";
    public String crop = "";
    public String ntype = "";  //三虫四病
    /**
     * happenNum and sumNum default to 0; all the other fields default to "".
     */
    public int happenNum;
    public int sumNum;


}

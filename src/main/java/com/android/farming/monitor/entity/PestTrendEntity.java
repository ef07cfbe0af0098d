/*
 * Holds one pest forecast row from Gson: date, county, pest name, count and unit.
 */
package com.android.farming.monitor.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 病虫预测预报
 */
public class PestTrendEntity {
    @SerializedName("date")
    public String Date;
    @SerializedName("country")
    public String Country ;          //县名
    @SerializedName("diseaseFieldName")
    public String DiseaseFieldName;  //虫名
    /**
     * The count is a String taken from "num"; parse it before doing any arithmetic.
     */
    @SerializedName("num")
    public String Num; //虫数
    @SerializedName("unit")
    public String Unit;//虫数单位

}

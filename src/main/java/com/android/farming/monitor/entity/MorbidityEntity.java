/*
 * Holds one occurrence point for a table that Gson parses, for plotting on a map.
 */
package com.android.farming.monitor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MorbidityEntity implements Serializable {
    @SerializedName("netId")
    public String NetID;
    /**
     * Num, DiseaseFieldName and Sum have no SerializedName, so Gson matches them by their own
     * field names.
     */
    public String Num;
    /**
     * Boxed Double, so X and Y stay null when the JSON lacks "x" or "y"; unboxing them then throws
     * a NullPointerException.
     */
    @SerializedName("x")
    public Double X;   //地图点标绘
    @SerializedName("y")
    public Double Y;   //地图点标绘
    @SerializedName("guid")
    public String Guid;
    @SerializedName("tabName")
    public String TabName;
    @SerializedName("typeName")
    public String TypeName;  //中文名
    public String DiseaseFieldName;
    public Double Sum;
    /**
     * Areas arrive as Strings from "iArea" and "dArea".
     */
    @SerializedName("iArea")
    public String IArea;
    @SerializedName("dArea")
    public String DArea;
    @SerializedName("plantStyle")
    public String PlantStyle;
}

/*
 * Describes a farm-supply store as sent in JSON, plus values the client fills at runtime for map
 * and list display. Annotated fields map capitalised Java names to lower-camel JSON keys.
 */
package com.android.farming.entity.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 农资商店实体类
 */

public class StoreOrginEntity implements Serializable {
    @SerializedName("guid")
    public String Guid = "";
    @SerializedName("storesName")
    public String StoresName = "";
    @SerializedName("contents")
    public String Contents = "";
    @SerializedName("city")
    public String City = "";
    @SerializedName("county")
    public String County = "";
    @SerializedName("coverImg")
    public String CoverImg = "";
    @SerializedName("address")
    public String Address = "";
    /**
     * X and Y default to 0.0 when the JSON omits them.
     */
    @SerializedName("x")
    public double X;
    @SerializedName("y")
    public double Y;
    @SerializedName("storeType")
    public String StoreType = "";
    @SerializedName("telphone")
    public String Telphone;

    //运行时数据
    public int graphicId = -1;
    public double distance;

    public boolean showInMap;

    public boolean showInScreen;
    //评分
    public double score;
}

/*
 * Serializable requirement record mapped by Gson, where each capitalised field reads its camelCase
 * JSON key.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 需求征集的model
 */
public class Require implements Serializable{

@SerializedName("guid")
    public String Guid;
    @SerializedName("userId")
    public String UserId;
    @SerializedName("plantName")
    public String PlantName;
    @SerializedName("varietyName")
    public String VarietyName;
    @SerializedName("diseasesName")
    public String DiseasesName;
   @SerializedName("city")
    public String City;
    @SerializedName("country")
    public String Country;
    @SerializedName("createTime")
    public String CreateTime;
    @SerializedName("area")
    public String Area;
    @SerializedName("telPhone")
    public String TelPhone;
    @SerializedName("description")
    public String Description;
    @SerializedName("address")
    public String Address;

    /**
     * statue has no SerializedName, so Gson matches it by its own field name.
     */
    public int statue;
    @SerializedName("type")
    public int Type;//类型：1调查；2发布。

    public String name;
    /**
     * imgList starts as an empty list rather than null.
     */
    public ArrayList<String> imgList = new ArrayList<>();

    /**
     * submited starts true for each new instance.
     */
    public boolean submited = true;


}

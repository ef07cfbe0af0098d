/*
 * Describes one store as decoded by Gson, which maps each lowercase JSON key, such as storesName,
 * onto its capitalized field. The unannotated fields at the end keep their own names and hold
 * marker, ranking and visibility state.
 */
package com.android.farming.entity.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreOrginEntitys implements Serializable {
    @SerializedName("guid")
    public String Guid = "";// 店铺guid
    @SerializedName("storesName")
    public String StoresName = "";// 店名
    @SerializedName("telphone")
    public String Telphone;// 联系电话
    @SerializedName("contents")
    public String Contents = "";// 店铺信息
    @SerializedName("city")
    public String City = "";//城市
    @SerializedName("county")
    public String County = "";// 县
    @SerializedName("coverImg")
    public String CoverImg = "";// 封面图
    @SerializedName("address")
    public String Address = "";// 详细地址
    @SerializedName("storeType")
    public String StoreType = "";// 店铺 类型
    @SerializedName("x")
    public double X;// 经纬度
    @SerializedName("y")
    public double Y;
    /**
     * Starts at -1 and keeps that value until code assigns a marker id.
     */
    public int graphicId = -1;//标记id
    public double score;//综合排序分数
    public boolean showInMap;//是否显示在地图上
    public boolean showInScreen;//是否显示在选中区域内
    public double distance;//用户到店铺的距离
}

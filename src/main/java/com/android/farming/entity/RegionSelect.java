/*
 * Selected region path from province down to village, with a code for each level below province
 * plus lastCityCode; all fields start empty.
 */
package com.android.farming.entity;

/**
 * 农场服务中使用的区域树
 */
public class RegionSelect {
    //服务界面显示的areaName对应的名称

    public String province = "";
    public String city = "";
    public String country = "";
    public String township = "";
    public String village = "";
    //服务界面上对应的区域树id
    public String lastCityCode = "";
    public String cityCode = "";
    public String countryCode = "";
    public String townshipCode = "";
    public String villageCode = "";
}

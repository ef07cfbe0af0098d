package com.android.farming.entity;

/**
 * 气象数据的实体类
 */
public class WeatherMete {

    /**
     *获取日期、图片地址、当天气、几号的数据 直接放到这里来 不再继续细分
     */

    public String week ="";
    public String date ="";
    public String Skycon ="";
    //图片URL
    public String imgURl="";
    //当天最高温度
    public int temperatureMax;
    //最低温度
    public int temperatureMin;

}

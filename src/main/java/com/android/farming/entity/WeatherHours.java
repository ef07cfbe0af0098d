package com.android.farming.entity;

/**
 * 24小时
 */
public class WeatherHours {

    //时间
    public String time;
    //温度
    public String temperature;
    //图片
    public String imgURl;
    //天气描述
    public String Skycon;

}

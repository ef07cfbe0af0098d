package com.android.farming.monitor.manage.equipment.entity;

/**
 * One weather reading; the float fields default to 0 when not set.
 */
public class InfectWeather {

    public String dataTime;

    //百叶箱 温度
    public float outsideTemp;

    //百叶箱 湿度
    public float outsideHum;

    //降雨
    public float rain;

    //叶面湿度
    public float leafWet1;

}

/*
 * Plain holder for a station's longitude, latitude, type code and trapper_name.
 */
package com.android.farming.farmfield.fieldanalysis.entity;

public class WeatherStation {
    public double longitude;
    public double latitude;
    public int type;//气象站
    public String trapper_name;
}

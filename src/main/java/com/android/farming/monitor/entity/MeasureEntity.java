/*
 * Holds one saved measurement: name, time, area and geometry text.
 */
package com.android.farming.monitor.entity;

public class MeasureEntity {
    public String guid;
    public String dateTime;
    public String name;
    public double area;
    public String Geometry;
}

/*
 * Holds one crop point: net id, coordinates and type.
 */
package com.android.farming.monitor.entity;

public class PlantPoint {
    public String netId;
    public double x;
    public double y;
    public String type;


}

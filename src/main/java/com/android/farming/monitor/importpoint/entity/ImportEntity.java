/*
 * Plain data holder for one imported shape: a polygon, its display color, size and point type,
 * identifiers, creation time, and its list of ImportPoint coordinates.
 */
package com.android.farming.monitor.importpoint.entity;

import com.esri.arcgisruntime.geometry.Polygon;

import java.util.ArrayList;

public class ImportEntity {
    public String color;
    public int size;
    public Polygon polygon;
    public int pointType;

    public String coordinatesName = "";
    public String guid = "";
    public String netId = "";
    public String createTime = "";
    public ArrayList<ImportPoint> tbPointlocationbyxyList = new ArrayList<>();
}

// Stand-in for the ArcGIS 10.2 class com.esri.core.geometry.AreaUnit (missing from the served
// esri-geometry-api), with no real engine: a unit by its well-known id.
package com.esri.core.geometry;

public class AreaUnit {

    private final int id;

    public AreaUnit(int id) {
        this.id = id;
    }
}

// Stand-in for the ArcGIS 10.2 class com.esri.core.geometry.LinearUnit (missing from the served
// esri-geometry-api), with no real engine: a unit by its well-known id.
package com.esri.core.geometry;

public class LinearUnit {

    private final int id;

    public LinearUnit(int id) {
        this.id = id;
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.arcgisservices.LevelOfDetail,
// with no real engine: one zoom level's id, resolution and scale.
package com.esri.arcgisruntime.arcgisservices;

public class LevelOfDetail {

    private final int level;
    private final double resolution;
    private final double scale;

    public LevelOfDetail(int level, double resolution, double scale) {
        this.level = level;
        this.resolution = resolution;
        this.scale = scale;
    }

    public double getScale() {
        return scale;
    }
}

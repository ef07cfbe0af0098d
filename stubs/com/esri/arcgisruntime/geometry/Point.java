// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.Point, with no real engine:
// a point holds x, y and its spatial reference.
package com.esri.arcgisruntime.geometry;

import org.json.JSONException;
import org.json.JSONObject;

public class Point extends Geometry {

    /**
     * This stub keeps only x and y; ArcGIS Runtime points can also carry z and m values.
     */
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public Envelope getExtent() {
        return new Envelope(x, y, x, y, spatialReference);
    }

    @Override
    public boolean isEmpty() {
        return Double.isNaN(x) || Double.isNaN(y);
    }

    @Override
    void writeJson(JSONObject json) throws JSONException {
        json.put("x", x).put("y", y);
    }

    @Override
    public String toString() {
        return "Point: [" + x + ", " + y + "]";
    }
}

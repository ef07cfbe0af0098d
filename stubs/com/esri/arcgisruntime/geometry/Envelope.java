// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.Envelope, with no real engine:
// an axis-aligned rectangle with its spatial reference.
package com.esri.arcgisruntime.geometry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a rectangle whose constructor sorts each coordinate pair, so min never exceeds max; it
 * counts as empty only when a minimum is NaN.
 */
public class Envelope extends Geometry {

    private final double xMin;
    private final double yMin;
    private final double xMax;
    private final double yMax;

    public Envelope(double x1, double y1, double x2, double y2, SpatialReference spatialReference) {
        super(spatialReference);
        this.xMin = Math.min(x1, x2);
        this.yMin = Math.min(y1, y2);
        this.xMax = Math.max(x1, x2);
        this.yMax = Math.max(y1, y2);
    }

    public Envelope(Point min, Point max) {
        this(min.getX(), min.getY(), max.getX(), max.getY(), min.getSpatialReference());
    }

    public double getXMin() {
        return xMin;
    }

    public double getYMin() {
        return yMin;
    }

    public double getXMax() {
        return xMax;
    }

    public double getYMax() {
        return yMax;
    }

    public double getWidth() {
        return xMax - xMin;
    }

    public double getHeight() {
        return yMax - yMin;
    }

    public Point getCenter() {
        return new Point((xMin + xMax) / 2, (yMin + yMax) / 2, spatialReference);
    }

    @Override
    public Envelope getExtent() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return Double.isNaN(xMin) || Double.isNaN(yMin);
    }

    @Override
    void writeJson(JSONObject json) throws JSONException {
        json.put("xmin", xMin).put("ymin", yMin).put("xmax", xMax).put("ymax", yMax);
    }
}

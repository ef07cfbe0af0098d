// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.Multipart, with no real engine:
// the shared base of polygons and polylines, keeping parts of points.
package com.esri.arcgisruntime.geometry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps parts as plain point lists; getExtent gives an all-NaN, empty Envelope when no part holds
 * a point, and writeJson writes each point as an [x, y] pair only.
 */
public abstract class Multipart extends Geometry {

    final List<List<Point>> parts;

    Multipart(List<List<Point>> parts, SpatialReference spatialReference) {
        super(spatialReference);
        this.parts = parts;
    }

    static List<List<Point>> onePart(PointCollection points) {
        List<List<Point>> parts = new ArrayList<>();
        parts.add(new ArrayList<>(points));
        return parts;
    }

    List<List<Point>> parts() {
        return Collections.unmodifiableList(parts);
    }

    @Override
    public Envelope getExtent() {
        double xmin = Double.NaN, ymin = Double.NaN, xmax = Double.NaN, ymax = Double.NaN;
        for (List<Point> part : parts) {
            for (Point p : part) {
                if (Double.isNaN(xmin) || p.getX() < xmin) xmin = p.getX();
                if (Double.isNaN(xmax) || p.getX() > xmax) xmax = p.getX();
                if (Double.isNaN(ymin) || p.getY() < ymin) ymin = p.getY();
                if (Double.isNaN(ymax) || p.getY() > ymax) ymax = p.getY();
            }
        }
        return new Envelope(xmin, ymin, xmax, ymax, spatialReference);
    }

    @Override
    public boolean isEmpty() {
        for (List<Point> part : parts) {
            if (!part.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    abstract String partsKey();

    @Override
    void writeJson(JSONObject json) throws JSONException {
        JSONArray array = new JSONArray();
        for (List<Point> part : parts) {
            JSONArray a = new JSONArray();
            for (Point p : part) {
                a.put(new JSONArray().put(p.getX()).put(p.getY()));
            }
            array.put(a);
        }
        json.put(partsKey(), array);
    }
}

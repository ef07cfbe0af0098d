// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.Geometry, with no real engine:
// geometries keep their coordinates and read and write the Esri JSON form with org.json.
package com.esri.arcgisruntime.geometry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class Geometry {

    final SpatialReference spatialReference;

    Geometry(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    public abstract Envelope getExtent();

    public abstract boolean isEmpty();

    abstract void writeJson(JSONObject json) throws JSONException;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            writeJson(json);
            if (spatialReference != null) {
                json.put("spatialReference", new JSONObject().put("wkid", spatialReference.getWkid()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static Geometry fromJson(String json) {
        return fromJson(json, null);
    }

    public static Geometry fromJson(String json, SpatialReference spatialReference) {
        try {
            JSONObject o = new JSONObject(json);
            SpatialReference sr = spatialReference;
            JSONObject srJson = o.optJSONObject("spatialReference");
            if (sr == null && srJson != null) {
                int wkid = srJson.optInt("latestWkid", srJson.optInt("wkid", 0));
                if (wkid != 0) {
                    sr = SpatialReference.create(wkid);
                }
            }
            if (o.has("rings")) {
                return new Polygon(readParts(o.getJSONArray("rings"), sr), sr);
            }
            if (o.has("paths")) {
                return new Polyline(readParts(o.getJSONArray("paths"), sr), sr);
            }
            if (o.has("xmin")) {
                return new Envelope(o.getDouble("xmin"), o.getDouble("ymin"), o.getDouble("xmax"), o.getDouble("ymax"), sr);
            }
            if (o.has("x")) {
                return new Point(o.getDouble("x"), o.getDouble("y"), sr);
            }
            // Multipoint JSON with a points array ends here, where the Runtime parses it into a
            // multipoint.
            throw new IllegalArgumentException("Unsupported geometry JSON");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<List<Point>> readParts(JSONArray array, SpatialReference sr) throws JSONException {
        List<List<Point>> parts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONArray part = array.getJSONArray(i);
            List<Point> points = new ArrayList<>();
            for (int j = 0; j < part.length(); j++) {
                JSONArray xy = part.getJSONArray(j);
                // Only x and y are read, so a third or fourth value in a vertex array is dropped,
                // where the Runtime keeps z and m when hasZ or hasM is set.
                points.add(new Point(xy.getDouble(0), xy.getDouble(1), sr));
            }
            parts.add(points);
        }
        return parts;
    }
}

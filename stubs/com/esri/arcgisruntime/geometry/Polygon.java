// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.Polygon, with no real engine:
// keeps its rings of points.
package com.esri.arcgisruntime.geometry;

import java.util.List;

public class Polygon extends Multipart {

    public Polygon(PointCollection points) {
        this(onePart(points), points.getSpatialReference());
    }

    public Polygon(PointCollection points, SpatialReference spatialReference) {
        this(onePart(points), spatialReference);
    }

    Polygon(List<List<Point>> rings, SpatialReference spatialReference) {
        super(rings, spatialReference);
    }

    @Override
    String partsKey() {
        return "rings";
    }
}

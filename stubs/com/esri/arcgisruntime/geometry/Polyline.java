// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.Polyline, with no real engine:
// keeps its paths of points.
package com.esri.arcgisruntime.geometry;

import java.util.List;

public class Polyline extends Multipart {

    public Polyline(PointCollection points) {
        this(onePart(points), points.getSpatialReference());
    }

    public Polyline(PointCollection points, SpatialReference spatialReference) {
        this(onePart(points), spatialReference);
    }

    Polyline(List<List<Point>> paths, SpatialReference spatialReference) {
        super(paths, spatialReference);
    }

    @Override
    String partsKey() {
        return "paths";
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.PointCollection, with no real engine:
// an ordered list of points in one spatial reference.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Backs a point list with an ArrayList; with no spatial reference given, it takes the first
 * non-null one among the points, and inserted points are never checked against it.
 */
public class PointCollection extends AbstractList<Point> {

    private final SpatialReference spatialReference;
    private final List<Point> points = new ArrayList<>();

    public PointCollection(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public PointCollection(Iterable<Point> points) {
        this(points, null);
    }

    public PointCollection(Iterable<Point> points, SpatialReference spatialReference) {
        SpatialReference sr = spatialReference;
        for (Point p : points) {
            if (sr == null) {
                sr = p.getSpatialReference();
            }
            this.points.add(p);
        }
        this.spatialReference = sr;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    public void add(double x, double y) {
        points.add(new Point(x, y, spatialReference));
    }

    @Override
    public void add(int index, Point point) {
        points.add(index, point);
    }

    @Override
    public Point set(int index, Point point) {
        return points.set(index, point);
    }

    @Override
    public Point remove(int index) {
        return points.remove(index);
    }

    @Override
    public Point get(int index) {
        return points.get(index);
    }

    @Override
    public int size() {
        return points.size();
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.GeometryEngine, with no
// real engine: planar tests on the coordinates, geodetic lengths and areas on a sphere, and the
// WGS84 / Web Mercator projection formula.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;

public final class GeometryEngine {

    private static final double EARTH_RADIUS = 6378137.0;

    private GeometryEngine() {
    }

    public static Geometry project(Geometry geometry, SpatialReference to) {
        SpatialReference from = geometry.getSpatialReference();
        if (from == null || to == null || from.equals(to)) {
            return geometry;
        }
        if (geometry instanceof Point) {
            return projectPoint((Point) geometry, to);
        }
        if (geometry instanceof Envelope) {
            Envelope e = (Envelope) geometry;
            Point min = projectPoint(new Point(e.getXMin(), e.getYMin(), from), to);
            Point max = projectPoint(new Point(e.getXMax(), e.getYMax(), from), to);
            return new Envelope(min, max);
        }
        List<List<Point>> parts = new ArrayList<>();
        for (List<Point> part : ((Multipart) geometry).parts()) {
            List<Point> projected = new ArrayList<>();
            for (Point p : part) {
                projected.add(projectPoint(p, to));
            }
            parts.add(projected);
        }
        return geometry instanceof Polygon ? new Polygon(parts, to) : new Polyline(parts, to);
    }

    private static Point projectPoint(Point p, SpatialReference to) {
        SpatialReference from = p.getSpatialReference();
        if (from != null && from.isWebMercator() && to.isGeographic()) {
            double lon = Math.toDegrees(p.getX() / EARTH_RADIUS);
            double lat = Math.toDegrees(2 * Math.atan(Math.exp(p.getY() / EARTH_RADIUS)) - Math.PI / 2);
            return new Point(lon, lat, to);
        }
        if (from != null && from.isGeographic() && to.isWebMercator()) {
            double x = Math.toRadians(p.getX()) * EARTH_RADIUS;
            double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(p.getY()) / 2)) * EARTH_RADIUS;
            return new Point(x, y, to);
        }
        // Any other pair of spatial references keeps the coordinates and only relabels them, where
        // the Runtime transforms between any supported pair.
        return new Point(p.getX(), p.getY(), to);
    }

    private static List<List<Point>> lonLatParts(Geometry geometry) {
        SpatialReference sr = geometry.getSpatialReference();
        // Only Web Mercator is turned into degrees here; coordinates in any other projected system
        // are read as if they were lon/lat, where the Runtime handles any projection.
        return partsIn(geometry, sr != null && sr.isWebMercator() ? SpatialReferences.getWgs84() : null);
    }

    /** Great-circle distance in metres between two lon/lat points. */
    private static double haversine(Point a, Point b) {
        double lat1 = Math.toRadians(a.getY()), lat2 = Math.toRadians(b.getY());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getX() - a.getX());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * The curve type is ignored and lengths come from the haversine on a sphere of the WGS84
     * semi-major radius, where the Runtime measures on the ellipsoid along the chosen curve.
     */
    public static double lengthGeodetic(Geometry geometry, LinearUnit lengthUnit, GeodeticCurveType curveType) {
        boolean closed = geometry instanceof Polygon || geometry instanceof Envelope;
        double meters = 0;
        for (List<Point> part : lonLatParts(geometry)) {
            for (int i = 1; i < part.size(); i++) {
                meters += haversine(part.get(i - 1), part.get(i));
            }
            if (closed && part.size() > 2) {
                meters += haversine(part.get(part.size() - 1), part.get(0));
            }
        }
        return lengthUnit == null ? meters : lengthUnit.fromMeters(meters);
    }

    /**
     * Also ignores the curve type and works on the sphere, so areas can differ slightly from the
     * Runtime's ellipsoidal result.
     */
    public static double areaGeodetic(Geometry geometry, AreaUnit areaUnit, GeodeticCurveType curveType) {
        if (!(geometry instanceof Polygon || geometry instanceof Envelope)) {
            return 0;
        }
        double total = 0;
        for (List<Point> ring : lonLatParts(geometry)) {
            double sum = 0;
            int n = ring.size();
            for (int i = 0; i < n; i++) {
                Point p1 = ring.get(i), p2 = ring.get((i + 1) % n);
                sum += Math.toRadians(p2.getX() - p1.getX())
                        * (2 + Math.sin(Math.toRadians(p1.getY())) + Math.sin(Math.toRadians(p2.getY())));
            }
            total += sum * EARTH_RADIUS * EARTH_RADIUS / 2;
        }
        double squareMeters = Math.abs(total);
        return areaUnit == null ? squareMeters : areaUnit.fromSquareMeters(squareMeters);
    }

    /** Planar buffer: a 64-sided circle round a point, the widened extent for other shapes. */
    public static Polygon buffer(Geometry geometry, double distance) {
        SpatialReference sr = geometry.getSpatialReference();
        PointCollection points = new PointCollection(sr);
        if (geometry instanceof Point) {
            Point c = (Point) geometry;
            for (int i = 0; i < 64; i++) {
                double a = 2 * Math.PI * i / 64;
                points.add(c.getX() + distance * Math.cos(a), c.getY() + distance * Math.sin(a));
            }
        } else {
            // Lines, polygons and envelopes get a widened rectangle, where the Runtime follows the
            // shape with rounded ends and corners.
            Envelope e = geometry.getExtent();
            points.add(e.getXMin() - distance, e.getYMin() - distance);
            points.add(e.getXMin() - distance, e.getYMax() + distance);
            points.add(e.getXMax() + distance, e.getYMax() + distance);
            points.add(e.getXMax() + distance, e.getYMin() - distance);
        }
        return new Polygon(points);
    }

    public static Envelope combineExtents(Geometry geometry1, Geometry geometry2) {
        List<Geometry> both = new ArrayList<>();
        both.add(geometry1);
        both.add(geometry2);
        return combineExtents(both);
    }

    public static Envelope combineExtents(Iterable<Geometry> geometries) {
        double xmin = Double.NaN, ymin = Double.NaN, xmax = Double.NaN, ymax = Double.NaN;
        SpatialReference sr = null;
        for (Geometry g : geometries) {
            Envelope e = g.getExtent();
            if (e.isEmpty()) continue;
            if (sr == null) sr = g.getSpatialReference();
            if (Double.isNaN(xmin) || e.getXMin() < xmin) xmin = e.getXMin();
            if (Double.isNaN(ymin) || e.getYMin() < ymin) ymin = e.getYMin();
            if (Double.isNaN(xmax) || e.getXMax() > xmax) xmax = e.getXMax();
            if (Double.isNaN(ymax) || e.getYMax() > ymax) ymax = e.getYMax();
        }
        return new Envelope(xmin, ymin, xmax, ymax, sr);
    }

    /** True when every vertex of {@code inner} lies inside {@code container} (planar test). */
    public static boolean contains(Geometry container, Geometry inner) {
        if (container == null || inner == null || container.isEmpty() || inner.isEmpty()) {
            return false;
        }
        for (List<Point> part : partsIn(inner, container.getSpatialReference())) {
            for (Point p : part) {
                if (!covers(container, p)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** True when a vertex of one lies in the other or two edges cross (planar test). */
    public static boolean intersects(Geometry a, Geometry b) {
        if (a == null || b == null || a.isEmpty() || b.isEmpty()) {
            return false;
        }
        List<List<Point>> pa = partsIn(a, null), pb = partsIn(b, a.getSpatialReference());
        for (List<Point> part : pb) for (Point p : part) if (covers(a, p)) return true;
        for (List<Point> part : pa) for (Point p : part) if (covers(b, p)) return true;
        for (List<Point> s : pa) {
            for (List<Point> t : pb) {
                for (int i = 1; i < s.size(); i++) {
                    for (int j = 1; j < t.size(); j++) {
                        if (segmentsCross(s.get(i - 1), s.get(i), t.get(j - 1), t.get(j))) return true;
                    }
                }
            }
        }
        return false;
    }

    /** The parts of a geometry, projected to {@code to} when that is given and differs. */
    private static List<List<Point>> partsIn(Geometry g, SpatialReference to) {
        if (to != null && g.getSpatialReference() != null && !to.equals(g.getSpatialReference())) {
            g = project(g, to);
        }
        if (g instanceof Multipart) return ((Multipart) g).parts();
        List<List<Point>> parts = new ArrayList<>();
        List<Point> ring = new ArrayList<>();
        if (g instanceof Envelope) {
            Envelope e = (Envelope) g;
            ring.add(new Point(e.getXMin(), e.getYMin()));
            ring.add(new Point(e.getXMin(), e.getYMax()));
            ring.add(new Point(e.getXMax(), e.getYMax()));
            ring.add(new Point(e.getXMax(), e.getYMin()));
            ring.add(new Point(e.getXMin(), e.getYMin()));
        } else {
            ring.add((Point) g);
        }
        parts.add(ring);
        return parts;
    }

    private static boolean covers(Geometry container, Point p) {
        double x = p.getX(), y = p.getY();
        if (container instanceof Envelope) {
            Envelope e = (Envelope) container;
            return x >= e.getXMin() && x <= e.getXMax() && y >= e.getYMin() && y <= e.getYMax();
        }
        if (container instanceof Point) {
            Point c = (Point) container;
            return c.getX() == x && c.getY() == y;
        }
        if (container instanceof Polygon) {
            boolean inside = false;
            for (List<Point> ring : ((Polygon) container).parts()) {
                int n = ring.size();
                for (int i = 0, j = n - 1; i < n; j = i++) {
                    Point a = ring.get(i), b = ring.get(j);
                    if ((a.getY() > y) != (b.getY() > y)
                            && x < (b.getX() - a.getX()) * (y - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                        inside = !inside;
                    }
                }
            }
            return inside;
        }
        // A polyline never covers a point here, so a point on a line between its vertices is
        // neither contained by nor found to intersect it, unlike in the Runtime.
        return false;
    }

    private static boolean segmentsCross(Point p1, Point p2, Point p3, Point p4) {
        double d1 = cross(p3, p4, p1), d2 = cross(p3, p4, p2), d3 = cross(p1, p2, p3), d4 = cross(p1, p2, p4);
        return ((d1 > 0) != (d2 > 0)) && ((d3 > 0) != (d4 > 0));
    }

    private static double cross(Point a, Point b, Point c) {
        return (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.GeodeticCurveType, with no real engine.
package com.esri.arcgisruntime.geometry;

public enum GeodeticCurveType {
    /**
     * The Runtime enum also has LOXODROME, GREAT_ELLIPTIC, NORMAL_SECTION and SHAPE_PRESERVING.
     */
    GEODESIC
}

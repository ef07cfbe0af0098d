// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.SpatialReferences, with no real engine.
package com.esri.arcgisruntime.geometry;

public final class SpatialReferences {

    private static final SpatialReference WGS84 = SpatialReference.create(4326);
    /**
     * This stub offers no getter for WEB_MERCATOR, unlike ArcGIS Runtime's
     * SpatialReferences.getWebMercator.
     */
    private static final SpatialReference WEB_MERCATOR = SpatialReference.create(3857);

    private SpatialReferences() {
    }

    public static SpatialReference getWgs84() {
        return WGS84;
    }
}

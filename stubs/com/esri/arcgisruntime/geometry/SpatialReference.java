// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.SpatialReference, with no real engine:
// a spatial reference is only its well-known id.
package com.esri.arcgisruntime.geometry;

public class SpatialReference {

    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }

    public int getWkid() {
        return wkid;
    }

    public boolean isGeographic() {
        // Only these three ids count as geographic in this stub, so any other geographic wkid
        // gives false here; ArcGIS Runtime decides from the full coordinate system.
        return wkid == 4326 || wkid == 4490 || wkid == 4214;
    }

    boolean isWebMercator() {
        return wkid == 3857 || wkid == 102100 || wkid == 102113 || wkid == 900913;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpatialReference && ((SpatialReference) o).wkid == wkid;
    }

    @Override
    public int hashCode() {
        return wkid;
    }
}

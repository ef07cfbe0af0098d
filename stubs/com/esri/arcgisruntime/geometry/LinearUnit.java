// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.LinearUnit, with no real engine:
// a unit is its length in metres.
package com.esri.arcgisruntime.geometry;

public class LinearUnit {

    private final LinearUnitId unitId;

    public LinearUnit(LinearUnitId unitId) {
        this.unitId = unitId;
    }

    double fromMeters(double meters) {
        return meters / unitId.meters;
    }
}

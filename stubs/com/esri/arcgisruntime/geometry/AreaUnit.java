// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.AreaUnit, with no real engine:
// an area unit is the square of a linear unit.
package com.esri.arcgisruntime.geometry;

public class AreaUnit {

    private final LinearUnit linearUnit;

    /**
     * The Runtime class is built from an AreaUnitId, not from a linear unit.
     */
    public AreaUnit(LinearUnit linearUnit) {
        this.linearUnit = linearUnit;
    }

    double fromSquareMeters(double squareMeters) {
        double side = linearUnit.fromMeters(1.0);
        return squareMeters * side * side;
    }
}

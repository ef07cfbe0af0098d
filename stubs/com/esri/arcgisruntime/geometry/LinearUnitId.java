// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.geometry.LinearUnitId, with no real engine.
package com.esri.arcgisruntime.geometry;

public enum LinearUnitId {
    /**
     * Only metres are defined in this stub; ArcGIS Runtime's LinearUnitId also lists other units,
     * such as feet and kilometres.
     */
    METERS(1.0);

    final double meters;

    LinearUnitId(double meters) {
        this.meters = meters;
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.MarkerSymbol, with no real
// engine: keeps its angle.
package com.esri.arcgisruntime.symbology;

public abstract class MarkerSymbol extends Symbol {

    private float angle;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}

// Stand-in for the ArcGIS 10.2 class com.esri.core.symbol.MarkerSymbol, with no real engine: keeps
// its offsets.
package com.esri.core.symbol;

public abstract class MarkerSymbol implements Symbol {

    private float offsetX;
    private float offsetY;

    public MarkerSymbol setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public MarkerSymbol setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }
}

// Stand-in for the ArcGIS 10.2 class com.esri.core.symbol.SimpleMarkerSymbol, with no real engine:
// keeps colour, size and style.
package com.esri.core.symbol;

public class SimpleMarkerSymbol extends MarkerSymbol {

    public enum STYLE {
        CIRCLE
    }

    private final int color;
    private final int size;
    private final STYLE style;

    public SimpleMarkerSymbol(int color, int size, STYLE style) {
        this.color = color;
        this.size = size;
        this.style = style;
    }
}

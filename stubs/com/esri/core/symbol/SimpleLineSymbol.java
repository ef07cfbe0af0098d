// Stand-in for the ArcGIS 10.2 class com.esri.core.symbol.SimpleLineSymbol, with no real engine: keeps
// colour and width.
package com.esri.core.symbol;

public class SimpleLineSymbol implements Symbol {

    private int color;
    private float width;

    public SimpleLineSymbol(int color, float width) {
        this.color = color;
        this.width = width;
    }
}

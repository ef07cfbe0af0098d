// Stand-in for the ArcGIS 10.2 class com.esri.core.symbol.SimpleFillSymbol, with no real engine: keeps
// colour, alpha and outline.
package com.esri.core.symbol;

public class SimpleFillSymbol implements Symbol {

    private int color;
    private int alpha = 255;
    private SimpleLineSymbol outline;

    public SimpleFillSymbol(int color) {
        this.color = color;
    }

    public SimpleFillSymbol setOutline(SimpleLineSymbol outline) {
        this.outline = outline;
        return this;
    }

    public SimpleFillSymbol setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }
}

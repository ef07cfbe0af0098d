// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.SimpleFillSymbol, with no real
// engine: keeps style, colour and outline.
package com.esri.arcgisruntime.symbology;

public class SimpleFillSymbol extends Symbol {

    public enum Style {
        SOLID
    }

    private Style style;
    private int color;
    private SimpleLineSymbol outline;

    public SimpleFillSymbol(Style style, int color, SimpleLineSymbol outline) {
        this.style = style;
        this.color = color;
        this.outline = outline;
    }

    public int getColor() {
        return color;
    }
}

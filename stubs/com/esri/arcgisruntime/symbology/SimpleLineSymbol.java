// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.SimpleLineSymbol, with no real
// engine: keeps style, colour and width.
package com.esri.arcgisruntime.symbology;

public class SimpleLineSymbol extends Symbol {

    public enum Style {
        SOLID
    }

    private Style style;
    private int color;
    private float width;

    public SimpleLineSymbol(Style style, int color, float width) {
        this.style = style;
        this.color = color;
        this.width = width;
    }
}

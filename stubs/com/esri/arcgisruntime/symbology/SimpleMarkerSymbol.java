// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.SimpleMarkerSymbol, with no
// real engine: keeps style, colour and size.
package com.esri.arcgisruntime.symbology;

public class SimpleMarkerSymbol extends MarkerSymbol {

    public enum Style {
        CIRCLE
    }

    private Style style;
    private int color;
    private float size;

    public SimpleMarkerSymbol(Style style, int color, float size) {
        this.style = style;
        this.color = color;
        this.size = size;
    }
}

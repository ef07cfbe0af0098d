// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.TextSymbol, with no real
// engine: keeps text, size, colour and alignment.
package com.esri.arcgisruntime.symbology;

public class TextSymbol extends MarkerSymbol {

    public enum HorizontalAlignment {
        CENTER
    }

    public enum VerticalAlignment {
        MIDDLE
    }

    private float size;
    private String text;
    private int color;
    private HorizontalAlignment horizontalAlignment;
    private VerticalAlignment verticalAlignment;

    public TextSymbol(float size, String text, int color, HorizontalAlignment horizontalAlignment,
                      VerticalAlignment verticalAlignment) {
        this.size = size;
        this.text = text;
        this.color = color;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }
}

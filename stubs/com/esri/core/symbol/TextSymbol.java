// Stand-in for the ArcGIS 10.2 class com.esri.core.symbol.TextSymbol, with no real engine: keeps
// size, text and colour.
package com.esri.core.symbol;

public class TextSymbol extends MarkerSymbol {

    private final int size;
    private String text;
    private final int color;

    public TextSymbol(int size, String text, int color) {
        this.size = size;
        this.text = text;
        this.color = color;
    }
}

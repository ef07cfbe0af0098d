// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.SimpleRenderer, with no real
// engine: keeps the one symbol it draws with.
package com.esri.arcgisruntime.symbology;

public class SimpleRenderer extends Renderer {

    private Symbol symbol;

    public SimpleRenderer(Symbol symbol) {
        this.symbol = symbol;
    }
}

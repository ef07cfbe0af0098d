// Stand-in for the ArcGIS 10.2 class com.esri.core.renderer.SimpleRenderer, with no real engine:
// keeps the one symbol it draws with.
package com.esri.core.renderer;

import com.esri.core.symbol.Symbol;

public class SimpleRenderer implements Renderer {

    private final Symbol symbol;

    public SimpleRenderer(Symbol symbol) {
        this.symbol = symbol;
    }
}

// Stand-in for the ArcGIS 10.2 class com.esri.core.symbol.PictureMarkerSymbol, with no real engine:
// keeps its image.
package com.esri.core.symbol;

import android.graphics.drawable.Drawable;

public class PictureMarkerSymbol extends MarkerSymbol {

    private final Drawable drawable;

    public PictureMarkerSymbol(Drawable drawable) {
        this.drawable = drawable;
    }
}

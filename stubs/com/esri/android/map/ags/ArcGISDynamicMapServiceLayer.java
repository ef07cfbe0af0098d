// Stand-in for the ArcGIS 10.2 class com.esri.android.map.ags.ArcGISDynamicMapServiceLayer, with no
// real engine: keeps the service URL and sublayer ids; no map images are fetched.
package com.esri.android.map.ags;

import com.esri.android.map.Layer;

public class ArcGISDynamicMapServiceLayer extends Layer {

    private final String url;
    private final int[] visibleLayers;

    public ArcGISDynamicMapServiceLayer(String url) {
        this(url, null);
    }

    public ArcGISDynamicMapServiceLayer(String url, int[] visibleLayers) {
        this.url = url;
        this.visibleLayers = visibleLayers;
    }
}

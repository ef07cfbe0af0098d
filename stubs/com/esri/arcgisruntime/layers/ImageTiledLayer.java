// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.layers.ImageTiledLayer, with no
// real engine: keeps its tiling scheme and extent; subclasses serve tiles through getTile, which
// nothing here draws. It is also a stand-in ArcGIS 10.2 layer, because the app puts its tile layer
// into both kinds of map view.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;

public abstract class ImageTiledLayer extends com.esri.android.map.Layer {

    private final TileInfo tileInfo;
    private final Envelope fullExtent;

    protected ImageTiledLayer(TileInfo tileInfo, Envelope fullExtent) {
        this.tileInfo = tileInfo;
        this.fullExtent = fullExtent;
    }

    public TileInfo getTileInfo() {
        return tileInfo;
    }

    public Envelope getFullExtent() {
        return fullExtent;
    }

    protected abstract byte[] getTile(TileKey tileKey);
}

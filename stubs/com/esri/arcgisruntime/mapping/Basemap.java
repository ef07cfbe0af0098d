// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.Basemap, with no real
// engine: keeps its base layers.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListenableArrayList;
import com.esri.arcgisruntime.util.ListenableList;

public class Basemap {

    private final ListenableList<Layer> baseLayers = new ListenableArrayList<>();

    public Basemap(Layer baseLayer) {
        baseLayers.add(baseLayer);
    }

    public ListenableList<Layer> getBaseLayers() {
        return baseLayers;
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.ArcGISMap, with no real
// engine: keeps its basemap, operational layers and the largest scale the map view may zoom in to.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListenableArrayList;
import com.esri.arcgisruntime.util.ListenableList;

public class ArcGISMap {

    private Basemap basemap;
    private final ListenableList<Layer> operationalLayers = new ListenableArrayList<>();
    private double maxScale;

    public ArcGISMap() {
    }

    public void setBasemap(Basemap basemap) {
        // In this stub the basemap cannot be read back, unlike ArcGIS Runtime, which offers
        // getBasemap.
        this.basemap = basemap;
    }

    public ListenableList<Layer> getOperationalLayers() {
        return operationalLayers;
    }

    public double getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(double maxScale) {
        this.maxScale = maxScale;
    }
}

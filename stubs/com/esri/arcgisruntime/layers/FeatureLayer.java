// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.layers.FeatureLayer, with no
// real engine: keeps its table and renderer; its extent is the table's.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.symbology.Renderer;

public class FeatureLayer extends Layer {

    private final ShapefileFeatureTable featureTable;
    private Renderer renderer;

    public FeatureLayer(ShapefileFeatureTable featureTable) {
        this.featureTable = featureTable;
    }

    public void setRenderer(Renderer renderer) {
        // In this stub the renderer is only stored and nothing draws with it.
        this.renderer = renderer;
    }

    public Envelope getFullExtent() {
        return featureTable.getExtent();
    }
}

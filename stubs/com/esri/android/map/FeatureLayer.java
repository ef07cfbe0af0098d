// Stand-in for the ArcGIS 10.2 class com.esri.android.map.FeatureLayer, with no real engine: keeps
// its table and renderer; its extent is the table's.
package com.esri.android.map;

import com.esri.core.geodatabase.ShapefileFeatureTable;
import com.esri.core.geometry.Envelope;
import com.esri.core.renderer.Renderer;

public class FeatureLayer extends Layer {

    private final ShapefileFeatureTable featureTable;
    private Renderer renderer;

    public FeatureLayer(ShapefileFeatureTable featureTable) {
        this.featureTable = featureTable;
    }

    /**
     * Only stored in this stub; ArcGIS draws the layer's features with it.
     */
    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public Envelope getFullExtent() {
        return featureTable.getExtent();
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.layers.Layer, with no real
// engine: keeps visibility and opacity.
package com.esri.arcgisruntime.layers;

public abstract class Layer {

    private boolean visible = true;
    private float opacity = 1f;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * In this stub the opacity is only stored, with no getOpacity and no drawing, unlike ArcGIS
     * Runtime's Layer.
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.view.GraphicsOverlay, with no real
// engine: a list of graphics with visibility and the scale beyond which it is hidden.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.util.ListenableArrayList;
import com.esri.arcgisruntime.util.ListenableList;

public class GraphicsOverlay {

    private final ListenableList<Graphic> graphics = new ListenableArrayList<>();
    private boolean visible = true;
    private double minScale;

    public GraphicsOverlay() {
    }

    public ListenableList<Graphic> getGraphics() {
        return graphics;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * In this stub the scale is only stored; the overlay is never hidden by it.
     */
    public void setMinScale(double minScale) {
        this.minScale = minScale;
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.view.BackgroundGrid, with no real
// engine: the map view paints its background in the grid colour.
package com.esri.arcgisruntime.mapping.view;

public class BackgroundGrid {

    private int color = 0xFFC0C0C0;
    private int gridLineColor = 0xFF000000;
    private float gridLineWidth = 0.1f;

    public BackgroundGrid() {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The grid line colour and width are stored but never drawn here; the map view paints only the
     * plain colour.
     */
    public void setGridLineColor(int gridLineColor) {
        this.gridLineColor = gridLineColor;
    }

    public void setGridLineWidth(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }
}

/*
 * Holds a map layer's name, an int legend value and whether it is shown.
 */
package com.android.farming.monitor.entity;

/**
 * 地图图层
 */
public class Layer {
    public String layerName;
    public int legend;
    /**
     * New layers start selected.
     */
    public boolean selected = true;

    public Layer(String layerName, int legend) {
        this.layerName = layerName;
        this.legend = legend;
    }
}

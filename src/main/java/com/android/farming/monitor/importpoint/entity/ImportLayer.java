/*
 * Pairs a graphics overlay with the guid, point type and envelope of one imported layer.
 */
package com.android.farming.monitor.importpoint.entity;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

public class ImportLayer {
    public GraphicsOverlay layer = new GraphicsOverlay();
    public String guid= "";
    public int pointType;
    public Envelope envelope;
}

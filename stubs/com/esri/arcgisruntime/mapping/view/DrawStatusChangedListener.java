// Stand-in for the ArcGIS Runtime 100.x interface com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener,
// with no real engine.
package com.esri.arcgisruntime.mapping.view;

public interface DrawStatusChangedListener {

    void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent);
}

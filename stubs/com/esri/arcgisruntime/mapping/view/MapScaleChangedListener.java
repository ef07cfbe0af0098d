// Stand-in for the ArcGIS Runtime 100.x interface com.esri.arcgisruntime.mapping.view.MapScaleChangedListener,
// with no real engine.
package com.esri.arcgisruntime.mapping.view;

public interface MapScaleChangedListener {

    void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent);
}

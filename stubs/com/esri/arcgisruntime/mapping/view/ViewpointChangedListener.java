// Stand-in for the ArcGIS Runtime 100.x interface com.esri.arcgisruntime.mapping.view.ViewpointChangedListener,
// with no real engine.
package com.esri.arcgisruntime.mapping.view;

public interface ViewpointChangedListener {

    void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent);
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent, with no
// real engine.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public class ViewpointChangedEvent extends EventObject {

    public ViewpointChangedEvent(MapView source) {
        super(source);
    }
}

// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent, with no
// real engine.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public class MapScaleChangedEvent extends EventObject {

    public MapScaleChangedEvent(MapView source) {
        super(source);
    }
}

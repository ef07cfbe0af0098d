// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent, with no
// real engine.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public class DrawStatusChangedEvent extends EventObject {

    private final DrawStatus drawStatus;

    public DrawStatusChangedEvent(MapView source, DrawStatus drawStatus) {
        super(source);
        this.drawStatus = drawStatus;
    }

    public DrawStatus getDrawStatus() {
        return drawStatus;
    }
}

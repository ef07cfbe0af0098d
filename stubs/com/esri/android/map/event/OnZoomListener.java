// Stand-in for the ArcGIS 10.2 interface com.esri.android.map.event.OnZoomListener, with no real
// engine: told before and after each zoom of the stand-in map view.
package com.esri.android.map.event;

import java.io.Serializable;

public interface OnZoomListener extends Serializable {

    void preAction(float pivotX, float pivotY, double factor);

    void postAction(float pivotX, float pivotY, double factor);
}

// Stand-in for the ArcGIS 10.2 interface com.esri.android.map.event.OnPanListener, with no real
// engine: told around each drag step and at the end of a drag on the stand-in map view.
package com.esri.android.map.event;

import java.io.Serializable;

public interface OnPanListener extends Serializable {

    void prePointerMove(float fromX, float fromY, float toX, float toY);

    void postPointerMove(float fromX, float fromY, float toX, float toY);

    void prePointerUp(float fromX, float fromY, float toX, float toY);

    void postPointerUp(float fromX, float fromY, float toX, float toY);
}

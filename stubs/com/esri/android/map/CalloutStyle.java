// Stand-in for the ArcGIS 10.2 class com.esri.android.map.CalloutStyle, with no real engine: keeps
// the background alpha.
package com.esri.android.map;

public class CalloutStyle {

    private int backgroundAlpha = 255;

    public CalloutStyle() {
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }
}

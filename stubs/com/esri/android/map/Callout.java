// Stand-in for the ArcGIS 10.2 class com.esri.android.map.Callout, with no real engine: shows its
// view inside the map view at the screen position of a point, moved by its offset. It builds on the
// stand-in ArcGIS Runtime callout.
package com.esri.android.map;

import android.view.View;

import com.esri.core.geometry.Point;

public class Callout extends com.esri.arcgisruntime.mapping.view.Callout {

    private CalloutStyle style;
    private int offsetX;
    private int offsetY;

    Callout(MapView mapView) {
        super(mapView);
    }

    public void setStyle(CalloutStyle style) {
        this.style = style;
        if (style != null && getContent() != null && getContent().getBackground() != null) {
            getContent().getBackground().setAlpha(style.getBackgroundAlpha());
        }
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void show(Point point, View content) {
        if (getContent() != content) {
            setContent(content);
        }
        setStyle(style);
        setLocation(MapView.toRuntime(point));
        show();
    }

    public void hide() {
        dismiss();
    }

    @Override
    protected void place() {
        super.place();
        View content = getContent();
        if (content != null) {
            content.setX(content.getX() + offsetX);
            content.setY(content.getY() - offsetY);
        }
    }
}

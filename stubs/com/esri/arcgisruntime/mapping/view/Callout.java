// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.mapping.view.Callout, with no real engine:
// shows its content view inside the map view at the screen position of its location.
package com.esri.arcgisruntime.mapping.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.geometry.Point;

public class Callout {

    private final MapView mapView;
    private View content;
    private Point location;
    private boolean showing;

    protected Callout(MapView mapView) {
        this.mapView = mapView;
    }

    public View getContent() {
        return content;
    }

    public void setContent(View content) {
        boolean wasShowing = showing;
        dismiss();
        this.content = content;
        if (wasShowing) {
            show();
        }
    }

    public void setLocation(Point location) {
        this.location = location;
        if (showing) {
            place();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (content == null || location == null) {
            return;
        }
        if (content.getParent() != mapView) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mapView.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        showing = true;
        mapView.showingCallout = this;
        place();
    }

    public void dismiss() {
        if (content != null && content.getParent() == mapView) {
            mapView.removeView(content);
        }
        showing = false;
    }

    /** Puts the content above the location, centred on it. */
    protected void place() {
        android.graphics.Point screen = mapView.locationToScreen(location);
        if (screen == null) {
            return;
        }
        // This stub draws no frame or leader; it places only the bare content view, unlike ArcGIS
        // Runtime's callout, which wraps the content in a frame pointing at the location.
        content.setX(screen.x - content.getMeasuredWidth() / 2f);
        content.setY(screen.y - content.getMeasuredHeight());
    }
}

/*
 * Converts screen positions on an ArcGIS MapView into map points, using either the view's centre
 * or a touch location, through the view's own screenToLocation projection.
 */
package com.android.farming.Activity.map.arcgisruntime;

import android.view.MotionEvent;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;

public class ArcgisMapHandle {

    /*获得地图中心点*/
    public static Point getMapCenter(MapView mapView) {
        // The centre is half the view's pixel size; a 1080 by 1920 view gives 540, 960, rounded to
        // whole pixels.
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f;
        android.graphics.Point mapPoint = new android.graphics.Point(Math.round(x), Math.round(y));
        Point point = mapView.screenToLocation(mapPoint);
        return point;

    }

    /*点击屏幕上一点，转换为地图上一点*/
    public static Point toMapPoint(MapView mapView, MotionEvent motionEvent) {
        android.graphics.Point screenPoint = new android.graphics.Point(Math.round(motionEvent.getX()), Math.round(motionEvent.getY()));
        Point mapPoint = mapView.screenToLocation(screenPoint);
        return mapPoint;
    }

    /*地图是否加载*/
    public static boolean mapIsLoaded(MapView mapView) {
        return true;
    }

}

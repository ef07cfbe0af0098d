// Stand-in for the ArcGIS 10.2 class com.esri.android.map.MapOnTouchListener, with no real engine: a
// drag pans the map view, a double tap zooms in, a pinch zooms; subclasses get the taps and the ends
// of drags and pinches.
package com.esri.android.map;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Unlike the ArcGIS 10.2 listener, this stub has no long-press callback and no two-finger tap,
 * which the real listener reports through onLongPress and onMultiPointersSingleTap and handles by
 * default by zooming out. Of the pinch callbacks it gives only onPinchPointersUp, while the real
 * one also has onPinchPointersDown and onPinchPointersMove.
 */
public class MapOnTouchListener implements View.OnTouchListener {

    private final MapView mapView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private MotionEvent dragStart;
    private float lastX;
    private float lastY;
    private boolean pinching;

    public MapOnTouchListener(Context context, MapView view) {
        this.mapView = view;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onSingleTap(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return MapOnTouchListener.this.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (pinching) {
                    return false;
                }
                if (dragStart == null) {
                    dragStart = MotionEvent.obtain(e1 != null ? e1 : e2);
                    lastX = dragStart.getX();
                    lastY = dragStart.getY();
                }
                return onDragPointerMove(dragStart, e2);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                pinching = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mapView.zoomAt(detector.getFocusX(), detector.getFocusY(), 1 / detector.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_UP && pinching) {
            onPinchPointersUp(event);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragStart != null) {
                onDragPointerUp(dragStart, event);
                dragStart.recycle();
                dragStart = null;
            }
            pinching = false;
        }
        return true;
    }

    public boolean onSingleTap(MotionEvent point) {
        return false;
    }

    public boolean onDoubleTap(MotionEvent point) {
        mapView.zoomAt(point.getX(), point.getY(), 0.5);
        return true;
    }

    /** Pans the map by the movement since the last drag step. */
    public boolean onDragPointerMove(MotionEvent from, MotionEvent to) {
        mapView.firePan(true, false, lastX, lastY, to.getX(), to.getY());
        mapView.pan(lastX - to.getX(), lastY - to.getY());
        mapView.firePan(false, false, lastX, lastY, to.getX(), to.getY());
        lastX = to.getX();
        lastY = to.getY();
        return true;
    }

    public boolean onDragPointerUp(MotionEvent from, MotionEvent to) {
        mapView.firePan(true, true, from.getX(), from.getY(), to.getX(), to.getY());
        mapView.firePan(false, true, from.getX(), from.getY(), to.getX(), to.getY());
        return true;
    }

    public boolean onPinchPointersUp(MotionEvent event) {
        pinching = false;
        return true;
    }
}
